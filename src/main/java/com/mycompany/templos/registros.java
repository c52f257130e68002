/*
 * Pairs a register name with its code, both kept as strings.
 */
package com.mycompany.templos;

public class registros {
    String registro;
    String codigo;
    public registros(String reg,String cod){
        registro=reg;
        codigo=cod;
    }
}
