package errors;

/** Stand-in name for kotlinx.serialization's UnknownFieldException. */
public class UnknownFieldException extends a5.c_2 {
    public UnknownFieldException(int index) {
        super(index);
    }
}
