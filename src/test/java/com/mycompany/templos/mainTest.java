/*
 * Runs the assembler on a temporary source file and compares all of its printed output. The source
 * has a comment, a blank line, backward and forward label references and an unknown mnemonic. That
 * mnemonic's error appears before the listing and takes no bytes, so MOV follows JMP at 0009.
 */
package com.mycompany.templos;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class mainTest {
    @Test
    public void ensamblaYListaElPrograma() throws Exception {
        Path fuente = Files.createTempFile("prueba", ".asm");
        Files.writeString(fuente, "MVI B,03H ; contador\nCICLO: DCR B\n\nJNZ CICLO\nJMP FIN\nXYZ A\nMOV A,B\nFIN: HLT\n");
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        PrintStream antes = System.out;
        System.setOut(new PrintStream(salida));
        try {
            main.main(new String[]{fuente.toString()});
        } finally {
            // Restoring System.out in finally keeps later output visible even if assembly throws.
            System.setOut(antes);
        }
        assertEquals("Error, instruccion no valida: XYZ A\n0000:0603\tMVI B,03H\n0002:05\tDCR B\n"
                + "0003:C20200\tJNZ CICLO\n0006:C30A00\tJMP FIN\n0009:78\tMOV A,B\n000A:76\tHLT\n", salida.toString());
    }
}
