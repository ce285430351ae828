/*
 * Holds a protobuf-style message with four fields: an EffectKind at field 1, a repeated list of
 * NestedMessage at field 2, one NestedMessage at field 3 and an InvocationCount at field 4. The
 * parsing constructor reads tagged input and sets bits in presenceBits for fields 1, 3 and 4 as
 * they arrive. Anything it cannot map is kept as raw bytes in unknownFields. getSerializedSize and
 * writeTo walk the fields in the same order and test the same bits, so the cached size matches
 * what is written. The validity check and the size are each computed once and memoized.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CallOptions extends TypeBinding2 {

	public static final MessageParserFactory PARSER =
			new MessageParserFactory(11);

	/**
	 * Raw bytes of unrecognised fields and unmappable enum values; writeTo appends them unchanged
	 * after the known fields.
	 */
	public final ByteString unknownFields;

	public static final CallOptions DEFAULT_INSTANCE = new CallOptions();

	static {
		// The shared default holds each field's number-0 value, an immutable empty list and the
		// nested default, with presenceBits left at 0 so no field counts as set.
		DEFAULT_INSTANCE.defaultAnswer=EffectKind.RETURNS_CONSTANT;
		DEFAULT_INSTANCE.items=Collections.emptyList();
		DEFAULT_INSTANCE.nested=NestedMessage.DEFAULT_INSTANCE;
		DEFAULT_INSTANCE.mode=InvocationCount.AT_MOST_ONCE;
	}

	public CallOptions() {
		this.unknownFields= ByteString.EMPTY;
	}

	/**
	 * Bit 0x1 marks defaultAnswer as set, 0x2 marks nested and 0x4 marks mode; items has no bit
	 * because an empty list writes nothing.
	 */
	public int presenceBits;
	public EffectKind defaultAnswer;
	public List items;
	public NestedMessage nested;
	public InvocationCount mode;

	@Override
	public final boolean isInitialized() {
		// memoizedIsInitialized is -1 until computed and then 1 or 0, so later calls return at
		// once.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		// Every list element must be initialized, and so must nested when bit 0x2 is set; the
		// first failure is cached as 0.
		for (int i = 0; i < items.size(); i++) {
			if (!((NestedMessage) items.get(i)).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			if (!nested.isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}
	public int memoizedSerializedSize=-1;
	public byte memoizedIsInitialized=-1;

	/**
	 * Only unknownFields is copied from the builder; the other fields keep their Java defaults in
	 * this constructor.
	 */
	public CallOptions(CallOptionsBuilder builder) {
		super();
		this.unknownFields= builder.unknownFields;
	}

	@Override
	public final int getSerializedSize() {
		// -1 means not yet computed; after the first call the total stays cached in
		// memoizedSerializedSize.
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size += CodedOutput2
					.computeEnumSize(1, defaultAnswer.number);
		}
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutput2
					.computeMessageSize(2, (ProtoMessage) items.get(i));
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size += CodedOutput2
					.computeMessageSize(3, nested);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size += CodedOutput2
					.computeEnumSize(4, mode.number);
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	public CallOptions(CodedInput input,
			ExtensionRegistry2 registry)
			throws InvalidProtocolException {
		// Start from the same values as DEFAULT_INSTANCE so that absent fields read as defaults.
		this.defaultAnswer=EffectKind.RETURNS_CONSTANT;
		this.items=Collections.emptyList();
		this.nested=NestedMessage.DEFAULT_INSTANCE;
		this.mode=InvocationCount.AT_MOST_ONCE;

		// Bit 0x2 here records that items has been replaced by a private ArrayList, because the
		// initial empty list is immutable and cannot take additions.
		int mutable_bitField0_= 0;

		final ChunkedByteOutput unknownFieldsCodedOutput= new ChunkedByteOutput();
		final CodedOutput2 unknownFieldsOutput=
				CodedOutput2.newInstance(
						unknownFieldsCodedOutput, 1);

		boolean done= false;
		while (!done) {
			try {
				try {
					// Tags combine field number and wire type: 8 is field 1 varint, 18 is field 2
					// length-delimited, 26 is field 3 length-delimited, 32 is field 4 varint, and
					// 0 ends the input.
					final int tag= input.readTag();
					switch (tag) {
						case 0:
							done= true;
							break;
						case 8:
						{
							final int value= input.readEnum();
							final EffectKind parsed;
							switch(value){
								case 0 -> parsed= EffectKind.RETURNS_CONSTANT;
								case 1 -> parsed= EffectKind.CALLS;
								case 2 -> parsed= EffectKind.RETURNS_NOT_NULL;
								default -> parsed= null;
							}
							// Example: bytes 08 05 give tag 8 and value 5. That value maps to no
							// EffectKind, so both varints go to unknownFields, bit 0x1 stays clear
							// and defaultAnswer keeps RETURNS_CONSTANT.
							if (parsed == null) {
								unknownFieldsOutput.writeRawVarint(tag);
								unknownFieldsOutput.writeRawVarint(value);
							} else {
								presenceBits|= 0x00000001;
								defaultAnswer= parsed;
							}
							break;
						}
						case 18:
						{
							if ((mutable_bitField0_& 0x00000002) != 0x00000002) {
								items= new ArrayList();
								mutable_bitField0_|= 0x00000002;
							}
							items.add(input.readMessage(
									NestedMessage.PARSER, registry));
							break;
						}
						case 26:
						{
							MessageBuilder4
									subBuilder= null;
							// When field 3 occurs more than once, the earlier message is loaded
							// into a builder and the new one is merged over it, so occurrences
							// combine instead of the last one replacing the rest.
							if ((presenceBits& 0x00000002) == 0x00000002) {
								subBuilder= MessageBuilder4.newBuilder();
								subBuilder
										.mergeFromPartial(nested);
							}
							nested= (NestedMessage)
									input.readMessage(
											NestedMessage.PARSER, registry);
							if (subBuilder != null) {
								subBuilder
										.mergeFromPartial(nested);
								nested= subBuilder
										.buildPartial();
							}
							presenceBits|= 0x00000002;
							break;
						}
						case 32:
						{
							final int value= input.readEnum();
							final InvocationCount parsed;
							switch(value){
								case 0 -> parsed= InvocationCount.AT_MOST_ONCE;
								case 1 -> parsed= InvocationCount.EXACTLY_ONCE;
								case 2 -> parsed= InvocationCount.AT_LEAST_ONCE;
								default -> parsed= null;
							}
							if (parsed == null) {
								unknownFieldsOutput.writeRawVarint(tag);
								unknownFieldsOutput.writeRawVarint(value);
							} else {
								presenceBits|= 0x00000004;
								mode= parsed;
							}
							break;
						}
						default:
						{
							// Unrecognised fields are copied into unknownFieldsOutput; a false
							// return ends the loop.
							if (!input.skipField(tag,
									unknownFieldsOutput)) {
								done= true;
							}
							break;
						}
					}
				} catch (final InvalidProtocolException ex) {
					// The partly built message is attached so the exception carries what was read
					// before the failure.
					ex.unfinishedMessage= this;
					throw ex;
				} catch (final IOException ex) {
					final InvalidProtocolException wrapped=
							new InvalidProtocolException(ex.getMessage());
					wrapped.unfinishedMessage= this;
					throw wrapped;
				}
			} catch (final Throwable ex) {
				// Before rethrowing, the list and unknownFields are finalized as they are on
				// success, so the attached message holds everything read up to the failure.
				if ((mutable_bitField0_& 0x00000002) == 0x00000002) {
					items= Collections
							.unmodifiableList(items);
				}
				try {
					unknownFieldsOutput.flush();
				} catch (final IOException ignored) {
				} finally {
					this.unknownFields=
							unknownFieldsCodedOutput.toByteString();
				}
				throw ex;
			}
		}
		if ((mutable_bitField0_& 0x00000002) == 0x00000002) {
			items= Collections
					.unmodifiableList(items);
		}
		try {
			unknownFieldsOutput.flush();
		} catch (final IOException ignored) {
			return;
		} finally {
			this.unknownFields=
					unknownFieldsCodedOutput.toByteString();
		}
	}

	@Override
	public final MessageBuilder newBuilderForType() {
		return CallOptionsBuilder.newBuilder();
	}

	/**
	 * Writes the set fields in field-number order, followed by the unknown fields.
	 */
	@Override
	public final void writeTo(CodedOutput2 output)  {
		// Fills memoizedSerializedSize before any bytes are written.
		getSerializedSize();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.writeEnum(1, defaultAnswer.number);
		}
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(2, (ProtoMessage) items.get(i));
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.writeMessage(3, nested);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.writeEnum(4, mode.number);
		}
		output.writeRawBytes(unknownFields);
	}

	@Override
	public final MessageBuilder toBuilder() {
		CallOptionsBuilder builder = CallOptionsBuilder.newBuilder();
		builder.mergeFrom(this);
		return builder;
	}

}
