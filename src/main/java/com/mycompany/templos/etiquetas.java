/*
 * Pairs a label name with its address, stored as a decimal string.
 */
package com.mycompany.templos;

public class etiquetas {
    String nombre;
    String valor;
    public etiquetas(String nombre, String valor){
        this.nombre=nombre;
        this.valor=valor;
    }
}
