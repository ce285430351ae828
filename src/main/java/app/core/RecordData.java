/*
 * Holds a protocol-buffer-style record with six optional scalar or nested fields, three repeated
 * lists and extensions, and converts it to and from the wire format. The stream constructor reads
 * tags until end of input, setting presenceBits for each optional field it meets and collecting
 * repeated entries into lists that are frozen once parsing ends or fails. isInitialized and
 * getSerializedSize each cache their result in a memo field. writeTo calls getSerializedSize
 * first, then writes fields in number order, then extensions, then the preserved unknown bytes.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordData extends ExtendableMessage {
   /**
    * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
    */
   public byte memoizedIsInitialized = -1;
   public int dataType_;
   public int sequence_;
   public List fields_;
   public RequestMessage header_;
   public int flags_;
   public RequestMessage footer_;
   public int priority_;
   public List rules_;
   /**
    * Presence bits for the optional fields: 1 dataType_, 2 sequence_, 4 header_, 8 flags_, 16
    * footer_, 32 priority_. The size and write methods emit a field only when its bit is set.
    */
   public int presenceBits;
   public List codes_;
   /**
    * Cached byte count from getSerializedSize; -1 means it has not been computed yet.
    */
   public int memoizedSerializedSize = -1;
   /**
    * Bytes of fields this class does not recognise, kept from parsing so that writeTo can emit
    * them again unchanged.
    */
   public final ByteString unknownFields;
   public static final MessageParserFactory DESCRIPTOR_INFO = new MessageParserFactory(23);
   /**
    * Shared instance with every field at its default value, built in the static block.
    */
   public static final RecordData DEFAULT_INSTANCE;

   public RecordData(RecordBuilder2 builder) {
      super(builder);
      this.unknownFields = builder.unknownFields;
   }

   public RecordData() {
      this.unknownFields = ByteString.EMPTY;
   }

   public RecordData(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
      try {
         // Defaults are set first, so fields absent from the input keep the same values as
         // DEFAULT_INSTANCE (dataType_ 6, the rest zero or empty).
         this.dataType_ = 6;
         this.sequence_ = 0;
         // Repeated fields start as the shared immutable empty list, and a mutable list replaces
         // it only when the first element arrives.
         List fields = Collections.EMPTY_LIST;
         this.fields_ = fields;
         RequestMessage header = RequestMessage.DEFAULT_INSTANCE;
         this.header_ = header;
         this.flags_ = 0;
         this.footer_ = header;
         this.priority_ = 0;
         this.rules_ = fields;
         this.codes_ = fields;
         boolean done = false;
         ChunkedByteOutput unknownFieldsOutput = new ChunkedByteOutput();
         CodedOutput2 unknownFieldsCodedOutput = CodedOutput2.newInstance(unknownFieldsOutput, 1);
         // Tracks which repeated fields got a fresh mutable list during parsing
         int mutableBits = 0;

         while (!done) {
            try {
               try {
                  // Each tag is the field number shifted left three bits plus the wire type. For
                  // example, 26 = 3<<3 | 2 is length-delimited field 3, and 248 = 31<<3 | 0 is
                  // varint field 31.
                  int tag = input.readTag();
                  FieldBuilder b = null;
                  switch (tag) {
                     // Tag 0 means the input is exhausted.
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        this.presenceBits |= 1;
                        this.dataType_ = input.readInt32();
                        continue;
                     case 16:
                        this.presenceBits |= 2;
                        this.sequence_ = input.readInt32();
                        continue;
                     case 26:
                        // The first element of field 3 swaps the shared empty list for an
                        // ArrayList, and later elements reuse that list.
                        if ((mutableBits & 4) != 4) {
                           this.fields_ = new ArrayList();
                           mutableBits |= 4;
                        }

                        this.fields_.add(input.readMessage(ValueListMessage.PARSER, extensionRegistry));
                        continue;
                     case 34:
                        // A repeated occurrence of field 4 is merged into the earlier value
                        // instead of replacing it: the builder starts from the old header_ and
                        // then takes in the newly read one.
                        if ((this.presenceBits & 4) == 4) {
                           b = RequestMessage.newBuilderFrom(this.header_);
                        }

                        this.header_ = (RequestMessage)input.readMessage(RequestMessage.PARSER, extensionRegistry);
                        if (b != null) {
                           b.mergeFrom(this.header_);
                           this.header_ = b.buildPartial();
                        }

                        this.presenceBits |= 4;
                        continue;
                     case 40:
                        this.presenceBits |= 8;
                        this.flags_ = input.readInt32();
                        continue;
                     case 50:
                        // Same merge rule as for field 4, applied to footer_.
                        if ((this.presenceBits & 16) == 16) {
                           b = RequestMessage.newBuilderFrom(this.footer_);
                        }

                        this.footer_ = (RequestMessage)input.readMessage(RequestMessage.PARSER, extensionRegistry);
                        if (b != null) {
                           b.mergeFrom(this.footer_);
                           this.footer_ = b.buildPartial();
                        }

                        this.presenceBits |= 16;
                        continue;
                     case 56:
                        this.presenceBits |= 32;
                        this.priority_ = input.readInt32();
                        continue;
                     case 66:
                        if ((mutableBits & 128) != 128) {
                           this.rules_ = new ArrayList();
                           mutableBits |= 128;
                        }

                        this.rules_.add(input.readMessage(BillerRule.PARSER, extensionRegistry));
                        continue;
                     case 248:
                        if ((mutableBits & 256) != 256) {
                           this.codes_ = new ArrayList();
                           mutableBits |= 256;
                        }

                        this.codes_.add(input.readInt32());
                        continue;
                     case 250:
                        // Packed form of field 31
                        int oldLimit = input.pushLimit(input.readInt32());
                        // A length prefix bounds a run of varints. A new list is made only when
                        // the run is non-empty, so a zero-length packed field leaves codes_ as it
                        // was.
                        if ((mutableBits & 256) != 256 && input.getBytesUntilLimit() > 0) {
                           this.codes_ = new ArrayList();
                           mutableBits |= 256;
                        }

                        while(input.getBytesUntilLimit() > 0) {
                           this.codes_.add(input.readInt32());
                        }

                        // Restores the outer limit so that reading continues past the packed run.
                        input.popLimit(oldLimit);
                        continue;
                     default:
                        // Unrecognised tags go to parseUnknownField together with
                        // unknownFieldsCodedOutput, and a false return ends the loop.
                        if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                  }
               } catch (InvalidProtocolBufferException exception) {
                  // The partly parsed message is attached to the exception, so callers can see
                  // what was read before the failure.
                  exception.unfinishedMessage = this;
                  throw exception;
               } catch (IOException exception) {
                  // Other I/O errors are wrapped the same way and carry the partial message.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(exception.getMessage());
                  wrapped.unfinishedMessage = this;
                  throw wrapped;
               }
            } catch (Throwable e) {
               // On any failure the same finishing steps as the normal path run before rethrowing,
               // so the partial message also has frozen lists and its unknown bytes.
               if ((mutableBits & 4) == 4) {
                  this.fields_ = Collections.unmodifiableList(this.fields_);
               }

               if ((mutableBits & 128) == 128) {
                  this.rules_ = Collections.unmodifiableList(this.rules_);
               }

               if ((mutableBits & 256) == 256) {
                  this.codes_ = Collections.unmodifiableList(this.codes_);
               }

               try {
                  unknownFieldsCodedOutput.flush();
               } catch (IOException ignored) {
               } finally {
                  this.unknownFields = unknownFieldsOutput.toByteString();
               }

               this.makeExtensionsImmutable();
               throw e;
            }
         }

         // Lists created during parsing are wrapped unmodifiable, so the finished message cannot
         // be changed through them.
         if ((mutableBits & 4) == 4) {
            this.fields_ = Collections.unmodifiableList(this.fields_);
         }

         if ((mutableBits & 128) == 128) {
            this.rules_ = Collections.unmodifiableList(this.rules_);
         }

         if ((mutableBits & 256) == 256) {
            this.codes_ = Collections.unmodifiableList(this.codes_);
         }

         try {
            unknownFieldsCodedOutput.flush();
         } catch (IOException ignored) {
         } finally {
            // unknownFields is assigned in finally, so it is set even if flushing fails.
            this.unknownFields = unknownFieldsOutput.toByteString();
         }

         this.makeExtensionsImmutable();
      } catch (Throwable undeclared) {
         // rethrow passes any throwable out unchanged, checked or not, rather than wrapping it.
         throw rethrow(undeclared);
      }

   }

   @Override
   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final boolean isInitialized() {
      byte cached = this.memoizedIsInitialized;
      if (cached == 1) {
         return true;
      } else if (cached == 0) {
         return false;
      } else if ((this.presenceBits & 2) != 2) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         int index = 0;

         int rulesValid;
         while(true) {
            if (index < this.fields_.size()) {
               // Every field-3 element must itself be initialized, and the first failure caches
               // false.
               if (((ValueListMessage)this.fields_.get(index)).isInitialized()) {
                  ++index;
                  continue;
               }

               this.memoizedIsInitialized = 0;
               return false;
            }

            // header_ and footer_ are checked only when present; an absent one counts as valid.
            if ((this.presenceBits & 4) != 4 || this.header_.isInitialized()) {
               if ((this.presenceBits & 16) != 16 || this.footer_.isInitialized()) {
                  index = 0;

                  while(true) {
                     if (index < this.rules_.size()) {
                        if (((BillerRule)this.rules_.get(index)).isInitialized()) {
                           ++index;
                           continue;
                        }

                        // rulesValid becomes 0 at the first rule that is not initialized, and 1 if
                        // every rule passes.
                        rulesValid = 0;
                        break;
                     }

                     rulesValid = 1;
                     break;
                  }

                  if (rulesValid == 0) {
                     this.memoizedIsInitialized = 0;
                     return false;
                  }

                  // Extensions are checked last, after all regular fields have passed.
                  if (!this.extensionsAreInitialized()) {
                     this.memoizedIsInitialized = 0;
                     return false;
                  }

                  this.memoizedIsInitialized = 1;
                  return true;
               }

               this.memoizedIsInitialized = 0;
               return false;
            }

            this.memoizedIsInitialized = 0;
            return false;
         }
      }
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int value;
         if ((this.presenceBits & 1) == 1) {
            // Each optional field adds to the size only when its presence bit is set.
            value = CodedOutput2.computeInt32Size(1, this.dataType_);
         } else {
            value = 0;
         }

         int total = value;
         if ((this.presenceBits & 2) == 2) {
            total = value + CodedOutput2.computeInt32Size(2, this.sequence_);
         }

         for(value = 0; value < this.fields_.size(); ++value) {
            // computeMessageSize covers the tag, the length prefix and the body of each repeated
            // message.
            total += CodedOutput2.computeMessageSize(3, (MessageLite)this.fields_.get(value));
         }

         value = total;
         if ((this.presenceBits & 4) == 4) {
            value = total + CodedOutput2.computeMessageSize(4, this.header_);
         }

         total = value;
         if ((this.presenceBits & 8) == 8) {
            total = value + CodedOutput2.computeInt32Size(5, this.flags_);
         }

         value = total;
         if ((this.presenceBits & 16) == 16) {
            value = total + CodedOutput2.computeMessageSize(6, this.footer_);
         }

         total = value;
         if ((this.presenceBits & 32) == 32) {
            total = value + CodedOutput2.computeInt32Size(7, this.priority_);
         }

         for(value = 0; value < this.rules_.size(); ++value) {
            total += CodedOutput2.computeMessageSize(8, (MessageLite)this.rules_.get(value));
         }

         value = 0;

         int index;
         for(index = size; index < this.codes_.size(); ++index) {
            // Adds the varint body size of each code. In varint encoding 5 takes one byte and 300
            // takes two.
            value += CodedOutput2.computeInt32SizeNoTag((Integer)this.codes_.get(index));
         }

         // Each code is written with a two-byte tag
         index = total + value + this.codes_.size() * 2;
         // With codes [5, 300], the codes part is 1 + 2 body bytes plus 2 × 2 tag bytes = 7.
         // Extension and unknown bytes are then added, and the sum is cached.
         size = this.extensionsSerializedSize() + index;
         value = this.unknownFields.size();
         this.memoizedSerializedSize = size + value;
         return this.memoizedSerializedSize;
      }
   }

   @Override
   public final MessageBase newBuilderForType() {
      return RecordBuilder2.create();
   }

   @Override
   public final MessageBase toBuilder() {
      // The new builder is filled from this message through mergeFrom, so later edits to the
      // builder do not touch this instance.
      RecordBuilder2 builder = RecordBuilder2.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutput2 output) {
      // Called for its side effect: it computes and caches sizes before any length-prefixed
      // message is written.
      this.getSerializedSize();
      ExtensionWriter extensionWriter = new ExtensionWriter(this);
      // Fields are written in ascending number order, matching the order used by
      // getSerializedSize.
      if ((this.presenceBits & 1) == 1) {
         output.writeInt32(1, this.dataType_);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeInt32(2, this.sequence_);
      }

      int index;
      for(index = 0; index < this.fields_.size(); ++index) {
         output.writeMessage(3, (MessageLite)this.fields_.get(index));
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeMessage(4, this.header_);
      }

      if ((this.presenceBits & 8) == 8) {
         output.writeInt32(5, this.flags_);
      }

      if ((this.presenceBits & 16) == 16) {
         output.writeMessage(6, this.footer_);
      }

      if ((this.presenceBits & 32) == 32) {
         output.writeInt32(7, this.priority_);
      }

      for(index = 0; index < this.rules_.size(); ++index) {
         output.writeMessage(8, (MessageLite)this.rules_.get(index));
      }

      // Codes are always written unpacked with one tag per value, even when they were read in
      // packed form.
      for(index = 0; index < this.codes_.size(); ++index) {
         output.writeInt32(31, (Integer)this.codes_.get(index));
      }

      // Extensions are written through the writer up to field number 200, and the unknown bytes go
      // last.
      extensionWriter.writeUntil(200, output);
      output.writeRawBytes(this.unknownFields);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The default instance mirrors the values the stream constructor sets before it reads any
      // tag.
      DEFAULT_INSTANCE = new RecordData();
      DEFAULT_INSTANCE.dataType_ = 6;
      DEFAULT_INSTANCE.sequence_ = 0;
      List emptyList = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.fields_ = emptyList;
      RequestMessage defaultOwner = RequestMessage.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.header_ = defaultOwner;
      DEFAULT_INSTANCE.flags_ = 0;
      DEFAULT_INSTANCE.footer_ = defaultOwner;
      DEFAULT_INSTANCE.priority_ = 0;
      DEFAULT_INSTANCE.rules_ = emptyList;
      DEFAULT_INSTANCE.codes_ = emptyList;
   }
}
