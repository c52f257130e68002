/*
 * Assembles a source file of 8080-style mnemonics into a hex listing in two passes. The first pass
 * strips comments and labels, reports unknown mnemonics, and records each valid instruction with
 * its byte length through instruccion. The second pass builds each opcode from tabla and the
 * register codes in lista1, then appends operand bytes, so a jump to a later label can still be
 * resolved.
 */
package com.mycompany.templos;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class main {
    /**
     * Register name to three-bit code, filled at the start of main and searched by codigo.
     */
    static ArrayList<registros> lista1=new ArrayList<>();
    static ArrayList<instruccion> lista2=new ArrayList<>();
    /**
     * Read by valor to turn a label operand into its address.
     */
    static ArrayList<etiquetas> lista3=new ArrayList<>();
    // mnemonic, opcode in binary (ddd/sss are register codes in operand order), length in bytes
    static String[][] tabla={{"MOV","01dddsss","1"},{"MVI","00ddd110","2"},{"ADD","10000sss","1"},
        {"SUB","10010sss","1"},{"INR","00ddd100","1"},{"DCR","00ddd101","1"},{"JMP","11000011","3"},
        {"JZ","11001010","3"},{"JNZ","11000010","3"},{"HLT","01110110","1"}};

    public static void main(String[] args) throws Exception{
        String[] nombres={"B","C","D","E","H","L","M","A"};
        // Each code is the low three bits of 8+i, so B gets 000 and A (8+7=15, binary 1111) gets
        // 111.
        for(int i=0;i<nombres.length;i++)
            lista1.add(new registros(nombres[i],Integer.toBinaryString(8+i).substring(1)));
        // pass 1: addresses and labels
        for(String linea:Files.readAllLines(Paths.get(args[0]))){
            // Everything after the first semicolon is dropped, and a line left empty, like the
            // blank line in the test, adds no instruction.
            String texto=linea.replaceAll(";.*","").trim(), etiqueta=null;
            if(texto.isEmpty())
                continue;
            if(texto.contains(":")){
                etiqueta=texto.substring(0,texto.indexOf(':')).trim();
                texto=texto.substring(texto.indexOf(':')+1).trim();
            }
            String[] op=buscar(texto.split("\\s+")[0]);
            if(op==null){
                System.out.println("Error, instruccion no valida: "+linea);
                continue;
            }
            int tamaño=lista2.size();
            lista2.add(new instruccion(texto,Integer.parseInt(op[2])));
            instruccion.actualiza(texto,etiqueta,tamaño);
        }
        // pass 2: machine code, with every label known
        for(instruccion i:lista2){
            String[] partes=i.memo.split("\\s+",2);
            String[] ops=partes.length>1?partes[1].split("\\s*,\\s*"):new String[0];
            String bits=buscar(partes[0])[1];
            int n=0;
            // ddd is filled before sss, so operands are used left to right: MOV A,B becomes 01 111
            // 000, which is 78.
            if(bits.contains("ddd"))
                bits=bits.replace("ddd",codigo(ops[n++]));
            if(bits.contains("sss"))
                bits=bits.replace("sss",codigo(ops[n++]));
            i.ins=String.format("%02x",Integer.parseInt(bits,2));
            // Operand bytes go low byte first: JNZ CICLO with CICLO at 2 gives C20200, while
            // two-byte MVI keeps only the low byte, so MVI B,03H gives 0603.
            if(i.lg>1){
                int valor=valor(ops[n]);
                i.ins+=String.format("%02x",valor&255);
                if(i.lg==3)
                    i.ins+=String.format("%02x",valor>>8);
            }
        }
        instruccion.imprime();
    }

    static String[] buscar(String nombre){
        for(String[] op:tabla)
            if(op[0].equals(nombre))
                return op;
        return null;
    }

    static String codigo(String registro){
        for(registros r:lista1)
            if(r.registro.equals(registro))
                return r.codigo;
        return null;
    }

    // a hex number such as 03H, or a label's address
    static int valor(String op){
        // An operand that starts with a digit is read as hex without its one-letter suffix, so 03H
        // is 3. Anything else must be a known label, or assembly stops with the exception.
        if(Character.isDigit(op.charAt(0)))
            return Integer.parseInt(op.substring(0,op.length()-1),16);
        for(etiquetas e:lista3)
            if(e.nombre.equals(op))
                return Integer.parseInt(e.valor);
        throw new IllegalArgumentException("etiqueta no definida: "+op);
    }
}
