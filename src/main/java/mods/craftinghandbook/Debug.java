/*
 * Prints the message's toString to standard output; a null message throws NullPointerException.
 */
package mods.craftinghandbook;

public class Debug {
    public static void msg(Object message)
    {
        System.out.println(message.toString());
    }
}
