package ar.com.zalmeza.mendotranrecorridos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DisclaimerActivity extends AppCompatActivity {

    /**
     * Only the extra's presence is checked; its value is never read. When present, the button
     * starts HomeActivity instead of just closing.
     */
    public static final String EXTRA_INICIO = "inicio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        Button button = findViewById(R.id.disc_accion);

        if (getIntent().hasExtra(EXTRA_INICIO)) {
        	button.setText(R.string.comenzar);
        }
        
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Si se esta iniciando la app canto en DisclaimerActivity, al
                // apretar OK redirecciono al Home. Sino significa que venimos
                // desde la pantalla de Home y solo cerramos esta.
                if (getIntent().hasExtra(EXTRA_INICIO)) {
                    loadHome();
                } else {
                    finish();
                }
            }
        });
    }

    private void loadHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing keeps this screen out of the back stack behind Home.
        finish();
    }
}
