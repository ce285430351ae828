/*
 * Builds Parameter2 messages field by field and records which of three fields are set in the
 * presence bits: 1 for syntax, 2 for options, 4 for count. buildPartial copies the fields and
 * those bits into a new Parameter2, and build also rejects a result that is not initialized. The
 * mergeFrom variants fold another Parameter2, or parsed input, into this builder through
 * mergeFrom1.
 */
package app.core;

public final class RecordBuilder extends MessageBase implements TaskSource {
    public Variance syntax;
    public RequestMessage options;
    public int count;
    /**
     * Starts with syntax INV, options at its default instance, and no presence bits set.
     */
    public static RecordBuilder create() {
        RecordBuilder builder = new RecordBuilder();
        builder.syntax = Variance.INV;
        builder.options = RequestMessage.DEFAULT_INSTANCE;
        return builder;
    }

    public int presence;

    @Override
    public MessageLite build() {
        Parameter2 result = buildPartial();
        if (!result.isInitialized()) {
            throw new CodedException();
        }
        return result;
    }

	@Override
	public MessageBase mergeFrom(TypeBinding2 other) {
		mergeFrom1((Parameter2) other);
		return this;
	}

	@Override
	public MessageBase mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
		// On a parse error, the partly read message is still merged in the finally block before
		// the exception is rethrown.
		Parameter2 parsedMessage = null;
		try {
			Parameter2.PARSER.getClass();
			parsedMessage = new Parameter2(input, extensionRegistry);
		} catch (InvalidProtocolException e) {
			parsedMessage = (Parameter2) e.unfinishedMessage;
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFrom1(parsedMessage);
			}
		}
		return this;
	}
    
    /** Ready unless the nested type is set and not initialized. */
    @Override
    public boolean isReady() {
        return (presence & 2) != 2 || options.isInitialized();
    }

    @Override
    public TaskInfo getTask() {
        return Parameter2.DEFAULT_INSTANCE;
    }

    @Override
    public Object clone() {
        RecordBuilder builder = create();
        builder.mergeFrom1(buildPartial());
        return builder;
    }
	public Parameter2 buildPartial() {
		Parameter2 result = new Parameter2(this);
		int presenceFlags = presence;
		int resultPresenceFlags = 0;
		// Fields are copied even when unset; only the presence bits tell Parameter2 which ones
		// were set.
		resultPresenceFlags |= (presenceFlags & 1) == 1 ? 1 : 0;
		result.direction = syntax;
		resultPresenceFlags |= (presenceFlags & 2) == 2 ? 2 : 0;
		result.nested = options;
		resultPresenceFlags |= (presenceFlags & 4) == 4 ? 4 : 0;
		result.position_ = this.count;
		result.bitField0_ = resultPresenceFlags;
		return result;
	}

	public void mergeFrom1(Parameter2 other) {
		if (other == Parameter2.DEFAULT_INSTANCE)
			return;
		if ((other.bitField0_ & 1) == 1) {
			Variance value = other.direction;
			// getClass() throws NullPointerException for a null direction before any builder state
			// changes.
			value.getClass();
			presence |= 1;
			syntax = value;
		}
		if ((other.bitField0_ & 2) == 2) {
			RequestMessage value = other.nested;
			// A nested message that is already set and not the default is merged field by field;
			// otherwise the incoming one replaces it.
			if ((presence & 2) == 2 && options != RequestMessage.DEFAULT_INSTANCE) {
				FieldBuilder b = RequestMessage.newBuilderFrom(options);
				b.mergeFrom(value);
				options = b.buildPartial();
			} else {
				options = value;
			}
			presence |= 2;
		}
		if ((other.bitField0_ & 4) == 4) {
			int value = other.position_;
			presence |= 4;
			this.count = value;
		}
		this.unknownFields = this.unknownFields.concat(other.unknownFields);
	}

}
