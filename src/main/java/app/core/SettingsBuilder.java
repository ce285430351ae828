/*
 * Builds ImageResizeOptions messages field by field in the protocol-buffer builder style.
 * bitField0 records which fields are present, one bit each: 1 width, 2 height, 4 original, 8
 * quality, 16 thumbnail and 32 rotation. buildPartial copies every value plus those bits into a
 * new message, and mergeFromMessage copies only the fields the source marks present. build adds an
 * initialization check on top of buildPartial, and mergeFromStream parses a message before merging
 * it.
 */
package app.core;

public final class SettingsBuilder
extends AbstractBuilder {
    public int bitField0;
    public int width;
    public int height;
    public RequestMessage original;
    public int quality;
    public RequestMessage thumbnail;
    public int rotation;

    @Override
    public final MessageLite build() {
        ImageResizeOptions imageResizeOptions = this.buildPartial();
        if (!imageResizeOptions.isInitialized()) {
            // build refuses a message that reports itself uninitialized, whereas buildPartial
            // returns it regardless.
            throw new CodedException();
        }
        return imageResizeOptions;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 typeBinding2) {
        this.mergeFromMessage((ImageResizeOptions)typeBinding2);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromStream(CodedInput codedInput, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolException {
        ImageResizeOptions parsedMessage = null;
        try {
            parsedMessage = new ImageResizeOptions(codedInput, extensionRegistry2);
        }
        catch (InvalidProtocolException theException) {
            // Keep whatever was parsed before the failure.
            parsedMessage = (ImageResizeOptions)theException.unfinishedMessage;
            throw theException;
        }
        finally {
            // The finally block runs on both paths, so a partial message recovered from the
            // exception is merged before the exception leaves; the null check covers an exception
            // that carries no partial message.
            if (parsedMessage != null) {
                this.mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    public final ImageResizeOptions buildPartial() {
        ImageResizeOptions imageResizeOptions = new ImageResizeOptions(this);
        // Values are copied whether or not their bits are set, and only the bits are carried over
        // one at a time. E.g. bitField0 5 (width and original) steps through n2=1, n3=1, n2=5 and
        // stays 5, so the message gets bitField0 5.
        int n = this.bitField0;
        int n2 = (n & 1) == 1 ? 1 : 0;
        imageResizeOptions.width = this.width;
        int n3 = n2;
        if ((n & 2) == 2) {
            n3 = n2 | 2;
        }
        imageResizeOptions.height = this.height;
        n2 = n3;
        if ((n & 4) == 4) {
            n2 = n3 | 4;
        }
        imageResizeOptions.original = this.original;
        n3 = n2;
        if ((n & 8) == 8) {
            n3 = n2 | 8;
        }
        imageResizeOptions.quality = this.quality;
        n2 = n3;
        if ((n & 16) == 16) {
            n2 = n3 | 16;
        }
        imageResizeOptions.thumbnail = this.thumbnail;
        n3 = n2;
        if ((n & 32) == 32) {
            n3 = n2 | 32;
        }
        imageResizeOptions.rotation = this.rotation;
        imageResizeOptions.bitField0 = n3;
        return imageResizeOptions;
    }

    public final void mergeFromMessage(ImageResizeOptions imageResizeOptions) {
        // Merging the shared default instance would change nothing, so the method returns at once.
        if (imageResizeOptions == ImageResizeOptions.DEFAULT_INSTANCE) {
            return;
        }
        if ((imageResizeOptions.bitField0 & 1) == 1) {
            int n = imageResizeOptions.width;
            this.bitField0 |= 1;
            this.width = n;
        }
        if ((imageResizeOptions.bitField0 & 2) == 2) {
            int n = imageResizeOptions.height;
            this.bitField0 |= 2;
            this.height = n;
        }
        if ((imageResizeOptions.bitField0 & 4) == 4) {
            RequestMessage fieldOwner = imageResizeOptions.original;
            RequestMessage fieldOwner2;
            // When this builder already holds a non-default message for the field, the two are
            // merged field by field; otherwise the incoming message replaces it.
            if ((this.bitField0 & 4) == 4 && (fieldOwner2 = this.original) != RequestMessage.DEFAULT_INSTANCE) {
                FieldBuilder fieldOwnerBuilder = RequestMessage.newBuilderFrom(fieldOwner2);
                fieldOwnerBuilder.mergeFrom(fieldOwner);
                this.original = fieldOwnerBuilder.build();
            } else {
                this.original = fieldOwner;
            }
            this.bitField0 |= 4;
        }
        if ((imageResizeOptions.bitField0 & 8) == 8) {
            int n = imageResizeOptions.quality;
            this.bitField0 |= 8;
            this.quality = n;
        }
        if ((imageResizeOptions.bitField0 & 16) == 16) {
            RequestMessage fieldOwner = imageResizeOptions.thumbnail;
            RequestMessage fieldOwner3;
            if ((this.bitField0 & 16) == 16 && (fieldOwner3 = this.thumbnail) != RequestMessage.DEFAULT_INSTANCE) {
                FieldBuilder fieldOwnerBuilder = RequestMessage.newBuilderFrom(fieldOwner3);
                fieldOwnerBuilder.mergeFrom(fieldOwner);
                this.thumbnail = fieldOwnerBuilder.build();
            } else {
                this.thumbnail = fieldOwner;
            }
            this.bitField0 |= 16;
        }
        if ((imageResizeOptions.bitField0 & 32) == 32) {
            int n = imageResizeOptions.rotation;
            this.bitField0 |= 32;
            this.rotation = n;
        }
        // Extension fields are merged, and the source's unknown-field data is appended after this
        // builder's own.
        this.mergeExtensionFields(imageResizeOptions);
        this.unknownFields = this.unknownFields.concat(imageResizeOptions.unknownFields);
    }

    @Override
    public final Object clone() {
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        // The new builder starts both message fields at the default instances and then takes this
        // builder's state by merging a partial build, so the copy gets the same presence bits.
        settingsBuilder.thumbnail = settingsBuilder.original = RequestMessage.DEFAULT_INSTANCE;
        settingsBuilder.mergeFromMessage(this.buildPartial());
        return settingsBuilder;
    }
}
