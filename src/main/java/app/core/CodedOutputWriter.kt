package app.core

import java.io.IOException

/**
 * Protobuf-lite's coded-output writer (kind 13 of ActionCallback, moved here unchanged with its
 * constructor): it wraps a CodedOutput, becomes that output's serializer, and writes a group
 * message between its start and end tags. Nothing in the tree constructs ActionCallback with a
 * CodedOutput, so the start path no longer reaches the protobuf-lite output copy through it; this
 * file is compiled with the other Kotlin files of pom.xml's kotlin list.
 */
class CodedOutputWriter(
    @JvmField val kind: Int,
    @JvmField val value: Any,
) : ProtoWriter {

    /**
     * requireNonNull runs while the delegation arguments are evaluated, before value is stored. The
     * output then gets this wrapper as its serializer, and writeMessage passes that serializer
     * back to the schema.
     */
    constructor(output: CodedOutput) : this(13, output.also { java.util.Objects.requireNonNull(it, "output") }) {
        output.serializer = this
    }

    /**
     * The parameter named value shadows the property, so the coded output has to be reached
     * through this.value.
     */
    @Throws(IOException::class)
    fun writeMessage(i: Int, value: Any?, schema: MessageCodec) {
        val message = value as ProtoMessage2?
        (this.value as CodedOutput).apply {
            // Wire type 3 opens a protobuf group and wire type 4 closes it. Both tags must carry
            // the same field number i, and the message body is written between them.
            writeTag(i, 3)
            schema.writeTo(message, this.serializer)
            writeTag(i, 4)
        }
    }
}
