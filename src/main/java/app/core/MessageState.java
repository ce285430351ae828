/*
 * Mutable record of one message's fields, bound to a host object and a non-empty app id. Every
 * method, including the constructor, first requires the host's storage session to be initialized
 * and passes its checkAccess before it reads or writes. Setters compare the new value with the old
 * one and raise the dirty flag only on a real change. The flag is raised with an OR, so it stays
 * set until something outside these methods clears it. The fields are public, so reading or
 * writing them directly skips both the session checks and dirty tracking.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MessageState {

    /**
     * Tracked fields start at Java defaults (false, 0 or null). The constructor sets only context
     * and appId.
     */
    public boolean acked;
    public String origin;
    public String payloadType;
    public long receivedAt;
    public boolean expired;
    public String title;
    public long createdAt;
    public long dispatchedAt;
    public String sourceUrl;
    public String token;
    public long sentAt;
    public long notifiedAt;
    public long ackedAt;
    public long finishedAt;
    public int attempts;
    /**
     * Together with deliveryIndex, changed in one step by advanceIndexes. setBundleIndex accepts
     * only values of zero or more.
     */
    public long bundleIndex;
    /**
     * Host supplying the storage session checked by every method and the diagnostics logger used
     * when an index overflows.
     */
    public final AppMeasurementHost context;
    public long timeToLive;
    public String body;
    public long scheduledAt;
    public long finishdAt;
    public int state;
    public String topic;
    public String messageType;
    public long deliveryTime;
    /**
     * Boxed, so it can be null as well as true or false. getSuccess returns it as is.
     */
    public Boolean success;
    public int errorCode;
    public boolean silent;
    public long lastModified;
    /**
     * Fixed at construction. The constructor requires it to be non-empty, and it labels the
     * overflow warnings in advanceIndexes.
     */
    public final String appId;
    public long sendTime;
    public Long batchId;
    /**
     * When set through setRecipients, holds a private copy of the caller's list, never the
     * caller's list itself.
     */
    public ArrayList recipients;
    public long expireTime;
    public boolean flagged;
    public String collapseKey;
    public int priority;
    public long retryCount;
    public long readAt;
    public long sequence;
    public long deliveryIndex;
    /**
     * Raised by any setter whose value differs from the stored one and always by advanceIndexes.
     * No method here lowers it.
     */
    public boolean dirty;
    public byte[] payload;
    public String notificationTag;
    public Long collapsed;
    /**
     * Reports whether any tracked field has changed through these methods since the flag was last
     * cleared.
     */
    public final boolean isDirty() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.dirty;
    }

    public final boolean isExpired() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.expired;
    }

    /**
     * May return null, meaning neither outcome has been recorded.
     */
    public final Boolean getSuccess() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.success;
    }

    public final String getTopic() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.topic;
    }

    public final void setReadAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Because of the OR, writing the same value never clears the flag. With dirty false and
        // readAt 5, setReadAt(5) leaves it false, setReadAt(6) sets it, and a later setReadAt(6)
        // keeps it true.
        this.dirty |= this.readAt != j;
        this.readAt = j;
    }

    public final void setToken(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Objects.equals treats two nulls as equal, so clearing a token that is already null does
        // not mark the record dirty.
        this.dirty |= !Objects.equals(this.token, str);
        this.token = str;
    }

    public final void setTopic(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // An empty string becomes null before the comparison. With topic null, setTopic("") is no
        // change and leaves dirty untouched.
        if (true == TextUtils.isEmpty(str)) {
            str = null;
        }
        this.dirty |= !Objects.equals(this.topic, str);
        this.topic = str;
    }

    public final void setDeliveryTime(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.deliveryTime != j;
        this.deliveryTime = j;
    }

    public final void setTimeToLive(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.timeToLive != j;
        this.timeToLive = j;
    }

    /**
     * Plain read after the session checks, with no side effect on dirty.
     */
    public final long getAckedAt() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.ackedAt;
    }

    public final void setAckedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.ackedAt != j;
        this.ackedAt = j;
    }

    public final void setSentAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.sentAt != j;
        this.sentAt = j;
    }

    public final void setAcked(boolean z) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Boolean fields use the same changed-only rule: setAcked(true) twice marks the record
        // dirty once.
        this.dirty |= this.acked != z;
        this.acked = z;
    }

    public final void setCreatedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.createdAt != j;
        this.createdAt = j;
    }

    public final void setLastModified(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.lastModified != j;
        this.lastModified = j;
    }

    public final void setSendTime(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.sendTime != j;
        this.sendTime = j;
    }

    public final long getDispatchedAt() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.dispatchedAt;
    }

    public final void setDispatchedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.dispatchedAt != j;
        this.dispatchedAt = j;
    }

    public final void setRetryCount(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.retryCount != j;
        this.retryCount = j;
    }

    public final void setSequence(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.sequence != j;
        this.sequence = j;
    }

    // Advances the bundle index by the given amount and the delivery index by one, wrapping on int overflow.
    public final void advanceIndexes(long j) {
        // The diagnostics logger is checked for initialization only on an overflow path, so a
        // normal advance never touches it.
        AppMeasurementHost appMeasurementHost = this.context;
        StorageSession storageSession = appMeasurementHost.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        long j2 = this.bundleIndex + j;
        String str = this.appId;
        DiagnosticsLogger diagnosticsLogger = appMeasurementHost.diagnosticsLogger;
        // On overflow, the bundle index restarts at j minus 1, not at 0. With bundleIndex
        // 2147483640 and j = 10, the sum 2147483650 exceeds the int maximum, a warning is logged,
        // and the index becomes 9. A negative j is accepted and simply lowers the index.
        if (j2 > 2147483647L) {
            AppMeasurementHost.checkInitialized(diagnosticsLogger);
            LogEntry logEntry = DiagnosticsLogger.entryForAppId(str);
            diagnosticsLogger.warnings.log(logEntry, "Bundle index overflow. appId");
            j2 = -1 + j;
        }
        long j3 = this.deliveryIndex + 1;
        // With deliveryIndex 2147483647, the next value 2147483648 overflows, so a warning is
        // logged and the index becomes 0.
        if (j3 > 2147483647L) {
            AppMeasurementHost.checkInitialized(diagnosticsLogger);
            LogEntry logEntry2 = DiagnosticsLogger.entryForAppId(str);
            diagnosticsLogger.warnings.log(logEntry2, "Delivery index overflow. appId");
            j3 = 0;
        }
        // Set without comparing, so even advanceIndexes(0) marks the record dirty because
        // deliveryIndex always moves.
        this.dirty = true;
        this.bundleIndex = j2;
        this.deliveryIndex = j3;
    }

    public final void setBundleIndex(long j) {
        // Requires j >= 0. This check runs before the session checks, so a negative value is
        // rejected even when session access would fail.
        Preconditions3.checkArgument(j >= 0);
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.bundleIndex != j;
        this.bundleIndex = j;
    }

    public final void setScheduledAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.scheduledAt != j;
        this.scheduledAt = j;
    }

    public final void setNotifiedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.notifiedAt != j;
        this.notifiedAt = j;
    }

    public final void setDeliveryIndex(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.deliveryIndex != j;
        this.deliveryIndex = j;
    }

    public final void setExpireTime(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.expireTime != j;
        this.expireTime = j;
    }

    /**
     * finishdAt and finishedAt are separate fields with separate setters. Each one's dirty check
     * compares only its own field.
     */
    public final void setFinishdAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.finishdAt != j;
        this.finishdAt = j;
    }

    public final void setFinishedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.finishedAt != j;
        this.finishedAt = j;
    }

    public final void setRecipients(List list) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // List equality is element by element, so an equal list with different contents order
        // counts as a change, while an equal copy does not. Nothing is stored or flagged when the
        // lists are equal.
        if (!Objects.equals(this.recipients, list)) {
            this.dirty = true;
            // Copying stops later changes to the caller's list from reaching this record unseen by
            // dirty tracking. Null is stored as null.
            this.recipients = list != null ? new ArrayList(list) : null;
        }
    }

    /**
     * appId is final, so this always returns the constructor's value.
     */
    public final String getAppId() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.appId;
    }

    public final String getOrigin() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.origin;
    }

    public final String getTitle() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.title;
    }

    public final String getBody() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.body;
    }

    public final String getPayloadType() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.payloadType;
    }

    public final String getSourceUrl() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.sourceUrl;
    }

    // Returns the current token and clears it.
    public final String consumeToken() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        String str = this.token;
        // Goes through setToken, so a non-null token marks the record dirty. With token "x", it
        // returns "x" and sets dirty. With token null, it returns null and dirty is unchanged.
        setToken(null);
        return str;
    }

    public final void setOrigin(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // No empty-string normalization here, unlike setTopic: moving from null to "" counts as a
        // change.
        this.dirty |= !Objects.equals(this.origin, str);
        this.origin = str;
    }

    public final void setCollapseKey(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Also compared as given, so "" and null are different collapse keys.
        this.dirty |= !Objects.equals(this.collapseKey, str);
        this.collapseKey = str;
    }

    public final void setTitle(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= !Objects.equals(this.title, str);
        this.title = str;
    }

    public final void setBody(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= !Objects.equals(this.body, str);
        this.body = str;
    }

    public final void setPriority(int i) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Int fields follow the same rule. setPriority(3) after setPriority(3) leaves dirty as it
        // was.
        this.dirty |= this.priority != i;
        this.priority = i;
    }

    public final void setAttempts(int i) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.attempts != i;
        this.attempts = i;
    }

    /**
     * Plain read. The field is written only by direct assignment, since no setter for it exists
     * here.
     */
    public final int getErrorCode() {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        return this.errorCode;
    }

    public final void setReceivedAt(long j) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        this.dirty |= this.receivedAt != j;
        this.receivedAt = j;
    }

    public final void setMessageType(String str) {
        StorageSession storageSession = this.context.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        storageSession.checkAccess();
        // Message type is stored as given, with no empty-string normalization.
        this.dirty |= !Objects.equals(this.messageType, str);
        this.messageType = str;
    }

    public MessageState(AppMeasurementHost appMeasurementHost, String str) {
        // Both arguments are checked before anything is stored, so a null host or an empty app id
        // fails before the session checks run.
        Preconditions3.checkNotNull(appMeasurementHost);
        Preconditions3.checkNotEmpty(str);
        this.context = appMeasurementHost;
        this.appId = str;
        StorageSession storageSession = appMeasurementHost.storageSession;
        AppMeasurementHost.checkInitialized(storageSession);
        // Runs the same session checks as every accessor, so creating the record is subject to the
        // same access rule as using it.
        storageSession.checkAccess();
    }
}
