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
    public int sheetIndex;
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

        int asal = isIncrease ? 1 : -1;

        if (this.windowIndex >= pos) {
            this.windowIndex = this.windowIndex + asal;
        }
        if (this.boundSheetIndex >= pos) {
            this.boundSheetIndex = this.boundSheetIndex + asal;
        }
        if (this.sheetIndex >= pos) {
            this.sheetIndex = this.sheetIndex + asal;
        }
        if (this.eofIndex >= pos) {
            this.eofIndex = this.eofIndex + asal;
        }
        if (this.continueIndex >= pos) {
            this.continueIndex = this.continueIndex + asal;
        }
        if (this.dataFormatIndex >= pos) {
            this.dataFormatIndex = this.dataFormatIndex + asal;
        }
        if (this.dimensionIndex >= pos) {
            this.dimensionIndex = this.dimensionIndex + asal;
        }
        if (this.countryIndex >= pos) {
            this.countryIndex = this.countryIndex + asal;
        }
        if (this.optionalIndex != -1 && this.optionalIndex >= pos) {
            this.optionalIndex = this.optionalIndex + asal;
        }
        if (this.sstIndex >= pos) {
            this.sstIndex = this.sstIndex + asal;
        }


    }


}
