package a5;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

/** Stand-in name for kotlinx.serialization's UnknownFieldException, thrown for an element index a serializer does not know. */
public class c_2 extends SerializationException {
    public c_2(int index) {
        super(new UnknownFieldException(index).getMessage());
    }
}
