/*
 * Builds a message that carries one int and one presence bit. buildPartial copies the value and
 * bit 0 of presence into a new message. build adds a completeness check on top of that. The two
 * merge paths, from another message or from parsed input, both go through mergeMessage, which
 * copies the value only when the source marks it present.
 */
package app.core;

public final class MessageBuilder3 extends AbstractBuilder {
   public int intValue;
   /**
    * Bit 0 set means intValue was explicitly assigned; no other bit is read.
    */
   public int presence;

   @Override
   public final Object clone() {
      // The copy is made by snapshotting into a message and merging it into a fresh builder, so
      // value and presence carry over together.
      MessageBuilder3 builder = new MessageBuilder3();
      IntValueMessage message = new IntValueMessage(this);
      int presence = this.presence;
      int bits = 1;
      if ((presence & 1) != 1) {
         bits = 0;
      }

      message.value = this.intValue;
      message.presenceBits = bits;
      builder.mergeMessage(message);
      return builder;
   }

   @Override
   public final GeneratedMessage buildPartial() {
      IntValueMessage message = new IntValueMessage(this);
      int presence = this.presence;
      int bits;
      if ((presence & 1) == 1) {
         bits = 1;
      } else {
         bits = 0;
      }

      message.value = this.intValue;
      message.presenceBits = bits;
      return message;
   }

   @Override
   public final GeneratedMessage build() {
      GeneratedMessage message = this.buildPartial();
      // build rejects a message without its required fields; buildPartial returns it anyway.
      if (!message.isInitialized()) {
         throw new MissingFieldsException();
      } else {
         return message;
      }
   }

   @Override
   public final MessageBuilder mergeFrom(ProtoMessage other) {
      this.mergeMessage((IntValueMessage) other);
      return this;
   }

   public final void mergeMessage(IntValueMessage message) {
      // Merging the shared default instance changes nothing, so the method returns early.
      if (message == IntValueMessage.DEFAULT_INSTANCE) {
         return;
      } else {
         // Only present values overwrite; for example a message with presenceBits 0 and value 5
         // leaves intValue untouched.
         if ((message.presenceBits & 1) == 1) {
            int value = message.value;
            this.presence = 1 | this.presence;
            this.intValue = value;
         }

         this.mergeFromInternal(message);
         this.unknownFields = this.unknownFields.merge(message.unknownFields);
      }
   }

   @Override
   public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 registry) throws InvalidProtocolException {
      // Stays null unless parsing fails and the exception holds a partly read message.
      IntValueMessage partial = null;

      IntValueMessage parsed;
      try {
         parsed = new IntValueMessage(input, registry);
      } catch (InvalidProtocolException e) {
         // keep whatever was read before the failure
         partial = (IntValueMessage) e.unfinishedMessage;
         throw e;
      } finally {
         if (partial != null) {
            this.mergeMessage(partial);
         }

      }

      // Reached only on a successful parse, because a failure rethrows after the finally block.
      this.mergeMessage(parsed);
      return this;
   }
}
