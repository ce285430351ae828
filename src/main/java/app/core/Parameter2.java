/*
 * Protocol-buffer-style message with three optional fields: a Variance direction (field 1), a
 * nested RequestMessage (field 2) and an int position (field 3). The parsing constructor reads
 * tagged fields from a CodedInput, keeps unrecognized data as raw unknown-field bytes, and records
 * in bitField0_ which fields were seen. Serialized size and initialization state are memoized.
 * writeTo and getSerializedSize emit or count only fields whose presence bit is set.
 */
package app.core;

import java.io.IOException;

public final class Parameter2 extends TypeBinding2 {
  public static final MessageParserFactory PARSER = new MessageParserFactory(22);
  public static final Parameter2 DEFAULT_INSTANCE;
  /**
   * A value of -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  public byte memoizedIsInitialized = (byte) -1;
  public int memoizedSerializedSize = -1;
  public final ByteString unknownFields;
  public Variance direction;
  public RequestMessage nested;
  
  /**
   * Presence bits: 0x1 for direction, 0x2 for nested, 0x4 for position.
   */
  public int bitField0_;
  public int position_;
  
  public Parameter2() {
    this.unknownFields = ByteString.EMPTY;
  }
  
  public Parameter2(CodedInput input, ExtensionRegistry2 extensionRegistry)
      throws InvalidProtocolException {
    this.direction = Variance.INV;
    this.nested = RequestMessage.DEFAULT_INSTANCE;
    this.position_ = 0;
    ChunkedByteOutput byteOutput = new ChunkedByteOutput();
    final CodedOutput2 output = CodedOutput2.newInstance(byteOutput, 1);
    boolean done = false;
    try {
      while (!done) {
        try {
          int tag = input.readTag();
          // Each tag is the field number shifted left by 3, plus the wire type. Tag 8 is field 1
          // varint, 18 is field 2 length-delimited, 24 is field 3 varint, and 0 ends the input.
          switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            {
              int rawValue = input.readInt32();
              Variance value = null;
              switch (rawValue) {
              case 0:
                value = Variance.IN;
                break;
              case 1:
                value = Variance.OUT;
                break;
              case 2:
                value = Variance.INV;
                break;
              case 3:
                value = Variance.STAR;
                break;
              }
              // For example, a raw value of 7 maps to no Variance. Tag 8 and the value 7 are then
              // copied into the unknown-field bytes, and direction keeps its previous value.
              if (value == null) {
                // keep the unrecognized value as an unknown field
                output.writeUInt32NoTag(tag);
                output.writeUInt32NoTag(rawValue);
              } else {
                bitField0_ |= 0x00000001;
                this.direction = value;
              }
              break;
            }
          case 18:
            {
              FieldBuilder subBuilder = null;
              // If field 2 has already appeared, the new message is merged over the earlier one
              // instead of replacing it.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = RequestMessage.newBuilderFrom(nested);
              }
              this.nested = ((RequestMessage) input.readMessage(RequestMessage.PARSER, extensionRegistry));
              if (subBuilder != null) {
                subBuilder.mergeFrom(nested);
                this.nested = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          case 24:
            bitField0_ |= 0x00000004;
            this.position_ = input.readInt32();
            break;
          default:
            {
              // Unknown tags go to skipField along with the unknown-field output; a false return
              // ends the loop.
              if (!input.skipField(tag, output))
                done = true;
              break;
            }
          }
        } catch (InvalidProtocolException e) {
          // The partially parsed message is attached to the exception before it propagates.
          e.unfinishedMessage = this;
          throw e;
        } catch (IOException e) {
          InvalidProtocolException exception = new InvalidProtocolException(e.getMessage());
          exception.unfinishedMessage = this;
          throw exception;
        }
      }
    } finally {
      try {
        output.flush();
      } catch (IOException ignored) {
      } finally {
        // Assigned in the inner finally, so a partial message carried by a thrown exception still
        // has its unknown bytes.
        this.unknownFields = byteOutput.toByteString();
      }
    }
  }
  
  public Parameter2(RecordBuilder builder) {
    this.unknownFields = builder.unknownFields;
  }
  
  @Override
  public final boolean isInitialized() {
    // Only a present but uninitialized nested message can make this false. The answer is cached
    // after the first check.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;
    
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      if (!nested.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;
    
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutput2.computeEnumSize(1, direction.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutput2.computeMessageSize(2, nested);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutput2.computeInt32Size(3, position_);
    }
    // writeTo writes the unknown-field bytes back out, so they count toward the size.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  public final MessageBuilder newBuilderForType() {
    return RecordBuilder.create();
  }
  
  @Override
  public final void writeTo(CodedOutput2 output)
      throws IOException {
    // Called only to cache the size before any fields are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, direction.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, nested);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, position_);
    }
    
    output.writeRawBytes(unknownFields);
  }
  
  @Override
  public final MessageBuilder toBuilder() {
    RecordBuilder builder = RecordBuilder.create();
    builder.mergeFrom(this);
    return builder;
  }
  
  static {
    // The default instance has direction INV, the default nested message and position 0, with no
    // presence bits set.
    DEFAULT_INSTANCE = new Parameter2();
    DEFAULT_INSTANCE.direction = Variance.INV;
    DEFAULT_INSTANCE.nested = RequestMessage.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.position_ = 0;
  }
}
