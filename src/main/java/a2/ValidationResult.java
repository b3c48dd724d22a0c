package a2;

/** A schema validation result. */
public final class ValidationResult {
    public final boolean isValid;
    /** The expected and found descriptions, or null when valid. */
    public final String expectedFound;

    public ValidationResult(boolean isValid, String expectedFound) {
        this.isValid = isValid;
        this.expectedFound = expectedFound;
    }
}
