/*
 * Reads, replaces and freezes the fieldSet field of a Message, allocating a fresh FieldSet on the
 * first mutable access.
 */
package app.ads;

import ads_mobile_sdk.FieldSet;
import ads_mobile_sdk.Message;

public final class FieldSetAccessor extends FieldAccessor {//FieldSet的访问器
    @Override
    public final FieldSet getMutable(Object obj) {
        Message message = (Message) obj;
        FieldSet fieldSet = message.fieldSet;
        // EMPTY is replaced rather than returned, so callers never receive the shared instance;
        // the new set is stored on the message, so later calls return that same set.
        if (fieldSet == FieldSet.EMPTY) {
            FieldSet created = FieldSet.create();
            message.fieldSet = created;
            return created;
        }
        return fieldSet;
    }

    @Override
    public final void set(Object obj, Object value) {
        FieldSet fieldSet = (FieldSet) value;
        Message message = (Message) obj;
        message.fieldSet = fieldSet;
    }

    @Override
    public final void makeImmutable(Object obj) {
        FieldSet fieldSet = ((Message) obj).fieldSet;
        // Only clears the flag; a set that is already immutable is left untouched.
        if (fieldSet.mutable) {
            fieldSet.mutable = false;
        }
    }
}
