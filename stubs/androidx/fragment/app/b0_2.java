// Stand-in for the AndroidX library's unchecked exception.
package androidx.fragment.app;

public class b0_2 extends RuntimeException {
    public b0_2() {
    }

    public b0_2(int kind) {
        super("Unexpected case " + kind);
    }
}
