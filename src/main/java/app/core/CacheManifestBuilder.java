package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for CacheManifest. Bit 1 of bitField0 marks type as set; bits 2 and 4 mean entries and
 * ids are private mutable copies the builder may add to.
 */
public final class CacheManifestBuilder extends AbstractBuilder {
    public int bitField0;
    public int type;
    public List entries;
    public List ids;

    /** A builder holding the default message: type 6 and no entries or ids. */
    public static CacheManifestBuilder newBuilder() {
        CacheManifestBuilder builder = new CacheManifestBuilder();
        builder.type = 6;
        builder.entries = Collections.EMPTY_LIST;
        builder.ids = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final CacheManifest build() {
        CacheManifest result = buildPartial();
        if (!result.isInitialized()) {
            throw new CodedException();
        }
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        mergeFrom((CacheManifest) message);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) {
        // The parsing constructor attaches the partly read message to its exception; that part is
        // merged before the exception goes on.
        CacheManifest parsed;
        try {
            parsed = new CacheManifest(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolException && ((InvalidProtocolException) e).unfinishedMessage != null) {
                mergeFrom((CacheManifest) ((InvalidProtocolException) e).unfinishedMessage);
            }
            throw e;
        }
        mergeFrom(parsed);
        return this;
    }

    public final CacheManifest buildPartial() {
        CacheManifest result = new CacheManifest(this);
        int from = this.bitField0;
        result.type = this.type;
        if ((from & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= ~2;
        }
        result.entries = this.entries;
        if ((from & 4) == 4) {
            this.ids = Collections.unmodifiableList(this.ids);
            this.bitField0 &= ~4;
        }
        result.ids = this.ids;
        result.bitField0 = from & 1;
        return result;
    }

    /** Copies type if other has it set and appends other's entries and ids. */
    public final CacheManifestBuilder mergeFrom(CacheManifest other) {
        if (other == CacheManifest.DEFAULT_INSTANCE) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            this.type = other.type;
            this.bitField0 |= 1;
        }
        if (!other.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = other.entries;
                this.bitField0 &= ~2;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField0 |= 2;
                }
                this.entries.addAll(other.entries);
            }
        }
        if (!other.ids.isEmpty()) {
            if (this.ids.isEmpty()) {
                this.ids = other.ids;
                this.bitField0 &= ~4;
            } else {
                if ((this.bitField0 & 4) != 4) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField0 |= 4;
                }
                this.ids.addAll(other.ids);
            }
        }
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
        return this;
    }
}
