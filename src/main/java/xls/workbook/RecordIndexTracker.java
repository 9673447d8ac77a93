package xls.workbook;

import java.util.List;

/**
 * Tracks the positions of key records in a record list and keeps them
 * up to date when records are inserted or removed.
 */
public final class RecordIndexTracker {

    public List records;
    public int windowIndex;
    public int boundSheetIndex;
    public int tabIdIndex;
    public int eofIndex;
    public int continueIndex;
    public int dataFormatIndex;
    public int dimensionIndex;
    public int countryIndex;
    public int optionalIndex;
    public int sstIndex;


    /**
     * Shifts by one every tracked index at or after pos.
     *
     * @param pos        position
     * @param isIncrease true to shift up, false to shift down
     */
    public final void shiftRecordIndexes(int pos, boolean isIncrease) {

        int step = isIncrease ? 1 : -1;

        if (this.windowIndex >= pos) {
            this.windowIndex = this.windowIndex + step;
        }
        if (this.boundSheetIndex >= pos) {
            this.boundSheetIndex = this.boundSheetIndex + step;
        }
        if (this.tabIdIndex >= pos) {
            this.tabIdIndex = this.tabIdIndex + step;
        }
        if (this.eofIndex >= pos) {
            this.eofIndex = this.eofIndex + step;
        }
        if (this.continueIndex >= pos) {
            this.continueIndex = this.continueIndex + step;
        }
        if (this.dataFormatIndex >= pos) {
            this.dataFormatIndex = this.dataFormatIndex + step;
        }
        if (this.dimensionIndex >= pos) {
            this.dimensionIndex = this.dimensionIndex + step;
        }
        if (this.countryIndex >= pos) {
            this.countryIndex = this.countryIndex + step;
        }
        if (this.optionalIndex != -1 && this.optionalIndex >= pos) {
            this.optionalIndex = this.optionalIndex + step;
        }
        if (this.sstIndex >= pos) {
            this.sstIndex = this.sstIndex + step;
        }


    }


}
