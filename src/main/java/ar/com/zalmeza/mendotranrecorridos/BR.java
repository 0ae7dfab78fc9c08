/*
 * Fixed integer ids for the bindable names _all, listener and event.
 */
package ar.com.zalmeza.mendotranrecorridos;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int event = 2;
}
