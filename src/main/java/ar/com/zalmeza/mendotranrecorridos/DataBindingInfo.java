/*
 * Declares an empty public class with no members of its own.
 */
package ar.com.zalmeza.mendotranrecorridos;

public class DataBindingInfo {
}
