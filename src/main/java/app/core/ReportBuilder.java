/*
 * Builds report text by passing a fresh StringBuilder and selector 5 to the inherited helper, cast
 * to ActivityHelper.
 */
package app.core;

public final class ReportBuilder extends BaseReportTask {

    public ReportBuilder(BitArray bitKit) {
        super(bitKit);
    }

    @Override
    public final String buildText() throws CancelException, FormatException {
        StringBuilder sb = new StringBuilder();

        ActivityHelper adapter = (ActivityHelper) helper;
        return adapter.buildString(5, sb);
    }
}
