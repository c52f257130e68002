/*
 * Records assembled instructions in main.lista2, each with its text, byte length, note and
 * address. Call actualiza right after appending an instruction: it sets the newest entry's note,
 * derives its address from the previous entry, and may add a label to main.lista3. imprime then
 * lists every entry as a four-digit uppercase hex address, the instruction and its note.
 */
package com.mycompany.templos;

public class instruccion {
    String ins;
    String memo=null;
    int contador=0;
    int lg;
    public instruccion(String ins, int lg){
        this.ins=ins;
        this.lg=lg;
    }
    
    public static void imprime(){
        for(int i=0;i<main.lista2.size();i++)
        {
            
            // For example, contador 26 becomes "1a", which the padding below prints as 001A.
            String contador=Integer.toHexString(main.lista2.get(i).contador);
            // pad the hex address to four digits
            if(contador.length()<4)
            {
                if(contador.length()==3)
                System.out.println("0" + contador.toUpperCase()  +":" + main.lista2.get(i).ins.toUpperCase()+"\t"+ main.lista2.get(i).memo);
                if(contador.length()==2)
                System.out.println("00" + contador.toUpperCase() +":" + main.lista2.get(i).ins.toUpperCase()+"\t" + main.lista2.get(i).memo);
                if(contador.length()==1)
                System.out.println("000" + contador.toUpperCase() +":" + main.lista2.get(i).ins.toUpperCase()+"\t"+ main.lista2.get(i).memo);
            }
            else
                System.out.println(contador.toUpperCase() +":" +  main.lista2.get(i).ins.toUpperCase()+"\t" + main.lista2.get(i).memo);
            
            
        }
    }
    
    /**
     * Precondition: lista2 must be non-empty, because the newest entry is indexed before any size
     * check.
     */
    public static void actualiza(String copiains, String etiqueta, int tamaño){
        
        main.lista2.get(main.lista2.size() - 1).memo = copiains;
        // the last instruction's address follows the previous one's address plus its length
        if (!main.lista2.isEmpty()&& main.lista2.size() > 1) {
            // For example, a previous entry at 0x10 with lg 3 gives 0x13; the first entry keeps
            // contador 0.
            main.lista2.get(main.lista2.size() - 1).contador=main.lista2.get(main.lista2.size() - 2).contador+main.lista2.get(main.lista2.size() - 2).lg;
        }
        // A label is recorded only when the list grew past tamaño and etiqueta is set.
        if(tamaño<main.lista2.size()&&etiqueta!=null){
            // The label stores the address in decimal, unlike the hex that imprime prints.
            main.lista3.add(new etiquetas(etiqueta,Integer.toString( main.lista2.get(main.lista2.size() - 1).contador)));
            main.lista2.get(main.lista2.size() - 1).memo = copiains;
        }
    }
    
}
