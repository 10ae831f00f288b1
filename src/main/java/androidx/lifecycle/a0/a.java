/*
 * Holds one integer constant, a, assigned once in the static initializer.
 */
package androidx.lifecycle.a0;

public final class a
{

    public static final int a;
    public a() {
    }

    static {
        a = 2131297082;
    }
}
