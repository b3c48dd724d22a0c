package a2;

/** A schema validation result. */
public final class q_2 {
    public final boolean a;
    /** The expected and found descriptions, or null when valid. */
    public final String b;

    public q_2(boolean a, String b) {
        this.a = a;
        this.b = b;
    }
}
