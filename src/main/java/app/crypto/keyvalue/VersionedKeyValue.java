/*
 * Holds a protobuf-lite message with an int version and a byte-string key value, built through a
 * copy-on-write builder and read through plain getters. Instances come either from newBuilder(),
 * which asks the shared default instance for a builder, or from parseFrom and getParser, which
 * hand that same default instance to the protobuf runtime. The runtime drives construction,
 * parsing and schema lookup through dynamicMethod. The static initializer creates and registers
 * DEFAULT_INSTANCE when the class loads, before any of these paths can run.
 */
package app.crypto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/** Java representation of the VersionedKeyValue protobuf. */
public final class VersionedKeyValue
        extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.VersionedKeyValueBuilder>
        implements MessageLiteOrBuilder {
    private int version_;

    /** Field number for the "version" field in .proto file representation. */
    public static final int VERSION_FIELD_NUMBER = 1;

    /**
     * Starts as ByteString.EMPTY and setKeyValue rejects null, so getKeyValue never returns null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    /** Field number for the "key_value" field in .proto file representation. */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;

    /**
     * Shared prototype: new builders start from it, and the parser uses it to create instances.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked lazy setup in GET_PARSER makes a fully built parser
     * visible to other threads.
     */
    private static volatile Parser<VersionedKeyValue> PARSER;

    private VersionedKeyValue() {}

    public static final class VersionedKeyValueBuilder
            extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValueBuilder>
            implements MessageLiteOrBuilder {

        private VersionedKeyValueBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Sets the key value.
         *
         * @param value value to be set.
         *
         * @return Builder instance with updated key value.
         */
        public VersionedKeyValueBuilder setKeyValue(ByteString value) {
            // Gives the builder its own copy before the change, so DEFAULT_INSTANCE and any
            // message already built from this builder stay unchanged.
            copyOnWrite();
            ((VersionedKeyValue)instance).setKeyValue(value);
            return this;
        }
    }

    public static VersionedKeyValueBuilder newBuilder() {
        // createBuilder reaches dynamicMethod with NEW_BUILDER, which returns a
        // VersionedKeyValueBuilder, so this cast holds.
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<VersionedKeyValue> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Sets the key value.
     *
     * @param value value to be set.
     */
    private void setKeyValue(ByteString value) {
        // getClass() throws NullPointerException on a null argument before the field is assigned.
        value.getClass();

        keyValue_ = value;
    }

    /**
     * Gets the key value.
     *
     * @return key value.
     */
    public ByteString getKeyValue() {
        return keyValue_;
    }

    /**
     * Gets the version.
     *
     * @return version.
     */
    public int getVersion() {
        return version_;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    // Names the backing fields for the runtime's reflective message schema.
                    Object[] objects = new Object[] {"version_", "keyValue_"};
                    String info = "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile once and locks only when it is null, then checks again under
                // the lock so that just one parser is ever stored.
                Parser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The initialization result is a constant, so the SET case stores nothing and
                // returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registering the instance under its class lets the runtime look up the default by class.
        DEFAULT_INSTANCE = new VersionedKeyValue();
        registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }
}
