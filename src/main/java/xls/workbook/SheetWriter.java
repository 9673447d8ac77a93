/*
 * Builds the workbook-global part of a record stream. Every insertion goes into the list held by
 * one RecordIndexTracker and is followed by shiftRecordIndexes, so the tracked positions keep
 * pointing at their records. Adding a sheet inserts a BoundSheetRecord after the last one, creates
 * the link table on first use and rewrites the TabIdRecord's sheet list. SST and EXTSST records,
 * and the link table's SupBook and ExternSheet records, are created on first need. The list must
 * already hold a COUNTRY record (sid 140) and a TabIdRecord at tabIdIndex before the first
 * addSheet.
 */
package xls.workbook;

import records.BiffRecord;
import records.ExtendedFormatRecord;
import records.TabIdRecord;
import records.FontRecord;
import records.ExtSstRecord;
import records.ExternSheetRecord;
import records.BoundSheetRecord;
import records.SstLimits;
import records.SstRecord;
import records.SupBookRecord;

import org.apache.poi.hssf.record.common.UnicodeString;

import tables.StringTable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tasks.ExternalBookBlock;

import streams.LinkTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Manages the sheets of a workbook and its shared string table.
 */
public final class SheetWriter {


    public static final Logger logger = LogManager.getLogger(SheetWriter.class);

    /**
     * The same tracker is given to the link table, so inserts done there shift the indexes this
     * class reads.
     */
    public final RecordIndexTracker recordIndex;


    /**
     * Null until the first shared-string call, which creates it together with its EXTSST record.
     */
    public SstRecord sst;
    public final ArrayList sheetNames;

    /**
     * BoundSheetRecords in sheet-number order; its size is the only sheet number addSheet will
     * create.
     */
    public final ArrayList sheets;

    public int sheetCount;
    public int activeSheet;
    public LinkTable linkTable;


    public SheetWriter() {

        recordIndex = new RecordIndexTracker();
        final List records = new ArrayList<>();
        recordIndex.records = records;
        // -1 marks the optional record as absent, and shiftRecordIndexes leaves it at -1 instead
        // of moving it; every other index starts at 0.
        recordIndex.optionalIndex = -1;

        sheets = new ArrayList<>();

        ArrayList sheetNames = new ArrayList<>();
        this.sheetNames = sheetNames;
        new ArrayList<>();
        sheetCount = 0;
        activeSheet = -1;
        new ArrayList<>();
        new LinkedHashMap<>();
    }


    /**
     * Values are narrowed to short, so anything above 32767 wraps negative. For example, formatIndex
     * 40000 becomes -25536.
     */
    public static ExtendedFormatRecord createExtendedFormat(int fontIndex, int formatIndex, int cellOptions, int indention) {
        // Only the four arguments vary; alignment, border and palette fields get the same
        // constants in every record.
        ExtendedFormatRecord record = new ExtendedFormatRecord(0);
        record.fontIndex = (short) fontIndex;
        record.formatIndex = (short) formatIndex;
        record.cellOptions = (short) cellOptions;
        record.alignmentOptions = 32;
        record.indentionOptions = (short) indention;
        record.borderOptions = 0;
        record.paletteOptions = 0;
        record.adtlPaletteOptions = 0;
        record.fillPaletteOptions = 8384;
        return record;
    }

    public static FontRecord createDefaultFont() {
        // Returns a new FontRecord on every call, so a caller may change its fields without
        // touching other fonts.
        FontRecord fr = new FontRecord(0);
        fr.height = (short) 200;
        fr.flags = 0;
        fr.colorIndex = (short) 32767;
        fr.weight = (short) 400;
        fr.fontName = "Arial";
        return fr;
    }

    /**
     * Add a string to the shared string table
     *
     * @param string The string to add
     * @return the index of the string in the table
     */
    public final int addSharedString(UnicodeString string) {

        logger.getClass();

        if (sst == null) {
            initSharedStrings();
        }

        SstRecord sstRecord = sst;
        // totalCount grows on every call, duplicates included, while uniqueCount grows only for
        // new strings; adding a, b, a gives 3 and 2 and returns 0, 1, 0.
        sstRecord.totalCount++;
        // All null inputs share the single EMPTY entry.
        if (string == null) {
            string = SstRecord.EMPTY;
        }


        StringTable stringTable = sstRecord.table;
        int index = (Integer) stringTable.indexes.getOrDefault(string, -1);

        if (index == -1) {
            ArrayList strings = stringTable.strings;
            // The index is taken before add, so it equals the position the string is about to
            // occupy and the value put into the map.
            index = strings.size();
            sstRecord.uniqueCount++;
            int limit = SstLimits.value;
            int size = strings.size();
            strings.add(string);
            stringTable.indexes.put(string, size);
        }
        return index;
    }

    public final void addSheet(int sheetNumber) {
        // Only a sheetNumber equal to the current count adds a sheet; with two sheets, 0 or 1
        // returns at once, 2 creates Sheet3 and 3 throws.
        if (sheets.size() > sheetNumber) {
            return;
        } else if (sheets.size() + 1 <= sheetNumber) {
            throw new RuntimeException("Sheet number out of bounds!");
        } else {
            String sheetName = "Sheet" + (sheetNumber + 1);
            final BoundSheetRecord sheet = new BoundSheetRecord(0);
            sheet.setName(sheetName);
            final RecordIndexTracker ref = this.recordIndex;
            // The new sheet goes right after the last bound-sheet record.
            final int pos = ref.boundSheetIndex + 1;
            final List records = ref.records;
            records.add(pos, sheet);
            ref.shiftRecordIndexes(pos, true);
            // boundSheetIndex lies before pos, so the shift leaves it alone; it is raised by hand
            // to point at the new record, for example from 5 to 6.
            final int boundSheetIndex = ref.boundSheetIndex + 1;
            ref.boundSheetIndex = boundSheetIndex;
            sheets.add(sheet);
            // The sheet is already in sheets, so a link table created here counts it; its inserts
            // may shift tabIdIndex, which is why fillSheetIndexes runs last.
            getLinkTable().addSheetIndex(sheetNumber);
            fillSheetIndexes();

        }
    }

    /**
     * Writes 0..count-1 into the extern sheet record, so 3 sheets give {0,1,2}. Nothing is written
     * when tabIdIndex is 0 or less.
     */
    public final void fillSheetIndexes() {
        RecordIndexTracker ref = this.recordIndex;
        int tabIdIndex = ref.tabIdIndex;
        // The record at tabIdIndex is cast to TabIdRecord, so that index must point at one.
        BiffRecord biffRecord = (BiffRecord) ref.records.get(tabIdIndex);
        if (ref.tabIdIndex <= 0) {
            return;
        }

        final TabIdRecord tabIdRecord = (TabIdRecord) biffRecord;
        int count = sheets.size();

        short[] indexes = new short[count];
        for (short index = 0; index < count; index++) {
            indexes[index] = index;
        }

        tabIdRecord.sheetIndexes = indexes.clone();

    }

    public final LinkTable getLinkTable() {

        // Built once and cached; later calls return the same table.
        if (linkTable == null) {

            final ExternalBookBlock[] externalBookBlocks = new ExternalBookBlock[1];

            sheets.size();

            logger.getClass();

            short sheetNum = (short) sheets.size();
            RecordIndexTracker indexer = recordIndex;


            LinkTable table = new LinkTable();
            table.records = indexer;
            table.definedNames = new ArrayList<>();


            // Supbook
            ExternalBookBlock internalBook = new ExternalBookBlock(sheetNum);
            externalBookBlocks[0] = internalBook;
            table.externalBookBlocks = externalBookBlocks;


            table.externSheet = new ExternSheetRecord();


            SupBookRecord sup = (SupBookRecord) internalBook.record;

            // Position of the COUNTRY record (sid 140), or -1 when absent
            int countryPos = -1;
            // Scans the list for the first record with sid 140.
            int n = 0;
            for (final Object obj : indexer.records) {
                final BiffRecord record = (BiffRecord) obj;

                if (record.getSid() == 140) {

                    countryPos = n;
                    break;

                }
                n++;
            }

            if (countryPos >= 0) {

                final RecordIndexTracker readRecord = (RecordIndexTracker) table.records;
                int pos = countryPos + 1;
                List records = readRecord.records;
                ExternSheetRecord externSheet = (ExternSheetRecord) table.externSheet;


                // Add to Stream
                records.add(pos, externSheet);
                int newRecIndex = pos;
                readRecord.shiftRecordIndexes(newRecIndex, true);

                RecordIndexTracker writeRecords = (RecordIndexTracker) table.records;
                records = writeRecords.records;

                records.add(pos, sup);


                int newRecIndex1 = pos;
                writeRecords.shiftRecordIndexes(newRecIndex1, true);

            } else {
                // linkTable stays null here, so the next call searches again.
                throw new RuntimeException("CountryRecord not found");
            }

            linkTable = table;

        }


        return linkTable;
    }


    public final UnicodeString getSheetString(int index) {


        if (sst == null) {
            initSharedStrings();
        }

        SstRecord sstRecord = sst;
        // index must be below the number of unique strings, or the list's get throws
        // IndexOutOfBoundsException.
        final UnicodeString s = (UnicodeString) sstRecord.table.strings.get(index);


        logger.getClass();

        return s;
    }

    /**
     * Inserts the EXTSST record before the last record, then the SST before that record. The
     * list then ends with SST, EXTSST record, former last record. An empty list makes the first
     * add throw, because recIndex is -1.
     */
    public final void initSharedStrings() {


        logger.getClass();

        // Replaces sst unconditionally, so callers check for null first; each call inserts another
        // SST and EXTSST pair.
        sst = new SstRecord();

        RecordIndexTracker ref = recordIndex;


        List records = ref.records;
        // With 10 records, EXTSST goes in at 9 and pushes the last record to 10, and tracked
        // indexes from 9 up move by one; the SST then goes in at 11 - 2 = 9.
        int recIndex = records.size() - 1;
        ExtSstRecord extSst = new ExtSstRecord();
        extSst.stringsPerBucket = (short) 8;
        records.add(recIndex, extSst);

        ref.shiftRecordIndexes(recIndex, true);
        int secondRecIndex = ref.records.size() - 2;
        SstRecord sstRecord = sst;


        ref.records.add(secondRecIndex, sstRecord);
        ref.shiftRecordIndexes(secondRecIndex, true);

    }

}
