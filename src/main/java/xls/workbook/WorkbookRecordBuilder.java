/*
 * Assembles one worksheet's records with default settings, from the BOF record through the
 * end-of-file marker, in the order the add calls run. Aggregates and records that are filled in
 * later, such as column info, dimensions, rows and window settings, are placed in the list and
 * also kept in fields, so later code edits the very instances that will be written.
 */
package xls.workbook;

import records.DefaultColWidthRecord;
import records.BofRecord;
import records.IterationRecord;
import records.GutsRecord;
import records.WsBoolRecord;
import records.SelectionRecord;
import records.Window2Record;
import records.DeltaRecord;
import records.DimensionsRecord;
import records.EndOfFileRecord;
import records.SimpleRecord;
import records.DefaultRowHeightRecord;

import globalrecords.RecordsAggregate;
import globalrecords.RowRecordsAggregate;
import globalrecords.PageSettingsBlock;
import globalrecords.WorksheetProtectionBlock;

import ranges.CellRange;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.ArrayList;

/**
 * The records of a worksheet substream, in stream order.
 */
public final class WorkbookRecordBuilder {
    public static final Logger logger = LogManager.getLogger(WorkbookRecordBuilder.class);
    /**
     * Element order is output order; the first element is the BOF record and the last is the
     * shared end-of-file instance.
     */
    public final ArrayList records;
    public final RecordsAggregate columnInfoRecords;
    public final DimensionsRecord dimensions;
    public final RowRecordsAggregate rowRecords;
    /**
     * This initial value is replaced in the constructor by the instance that is actually added to
     * records.
     */
    public DefaultRowHeightRecord defaultRowHeight = new DefaultRowHeightRecord(1);
    public final Window2Record window2Record;


    public WorkbookRecordBuilder() {
        // Created first but added only after the page settings block, since list position follows
        // the add calls, not creation order.
        WorksheetProtectionBlock protection = new WorksheetProtectionBlock();
        // 32 is only the starting capacity; the list grows as needed.
        records = new ArrayList<>(32);

        logger.getClass();

        BofRecord bof = new BofRecord(0);

        bof.version = 1536;
        bof.flags = 16;
        bof.buildId = 3515;
        bof.buildYear = 1996;
        bof.historyFlags = 193;
        bof.lowestVersion = 6;

        records.add(bof);

        SimpleRecord calcMode = new SimpleRecord(3);
        calcMode.value = (short) 1;
        records.add(calcMode);

        SimpleRecord calcCount = new SimpleRecord(2);
        calcCount.value = (short) 100;
        records.add(calcCount);

        SimpleRecord refMode = new SimpleRecord(13);
        refMode.value = (short) 1;
        records.add(refMode);

        IterationRecord iteration = new IterationRecord(0);
        iteration.mode = IterationRecord.MODE.of(0, false);

        records.add(iteration);

        DeltaRecord deltaRecord = new DeltaRecord(0);
        deltaRecord.value = 0.001D;

        records.add(deltaRecord);


        //opcode = 14
        SimpleRecord saveRecalc = new SimpleRecord(14);
        saveRecalc.value = (short) 1;
        records.add(saveRecalc);



        //opcode = 12
        SimpleRecord printHeaders = new SimpleRecord(12);
        printHeaders.value = (short) 0;
        records.add(printHeaders);


        SimpleRecord printGridlines = new SimpleRecord(11);
        printGridlines.value = (short) 0;
        records.add(printGridlines);

        SimpleRecord gridset = new SimpleRecord(7);
        gridset.value = (short) 1;
        records.add(gridset);


        GutsRecord guts = new GutsRecord(0);
        guts.iterations = 0;
        guts.flags = 0;
        guts.reserved1 = 0;
        guts.reserved2 = 0;
        records.add(guts);

        DefaultRowHeightRecord defaultRowHeight = new DefaultRowHeightRecord(1);


        defaultRowHeight.flags = 0;
        defaultRowHeight.rowHeight = 255;
        // The field is pointed at this instance so that it matches the record in the list.
        this.defaultRowHeight = defaultRowHeight;

        records.add(defaultRowHeight);


        WsBoolRecord wsBool = new WsBoolRecord(0);
        wsBool.format = 4;
        wsBool.code = -63;

        records.add(wsBool);


        PageSettingsBlock pageSettings = new PageSettingsBlock();
        // The page settings block goes in as one element, as do the protection block and the
        // aggregates below.
        records.add(pageSettings);

        records.add(protection);

        DefaultColWidthRecord defaultColWidth = new DefaultColWidthRecord();
        defaultColWidth.value = 8;
        records.add(defaultColWidth);


        // This record is created here but added only after the selection. Only columnInfo is
        // kept in the columnInfoRecords field.
        RecordsAggregate mergedCells = new RecordsAggregate(1);

        RecordsAggregate columnInfo = new RecordsAggregate(0);
        // Column info sits before the dimensions record in the list.
        records.add(columnInfo);
        columnInfoRecords = columnInfo;

        DimensionsRecord dimensions = new DimensionsRecord(0);
        dimensions.count = 0;
        dimensions.version = 1;
        dimensions.code = 0;
        dimensions.size = 1;
        // dimensions, rowRecords and window2Record are kept in fields so later code can reach
        // these exact instances in the list.
        this.dimensions = dimensions;

        records.add(dimensions);

        // The row aggregate sits between the dimensions and window records, so rows added to it
        // later are written there.
        rowRecords = new RowRecordsAggregate();
        records.add(rowRecords);


        Window2Record window2 = new Window2Record(0);
        window2.options = 1718;
        window2.topRow = 0;
        window2.leftCol = 0;
        window2.headerColor = 64;
        window2.pageBreakZoom = 0;
        window2.normalZoom = 0;
        window2Record = window2;

        records.add(window2Record);


        SelectionRecord selection = new SelectionRecord(0);
        selection.count = 3;
        selection.flags = 0;
        selection.reserved1 = 0;
        selection.reserved2 = 0;


        // A single CellRange built with all four arguments 0.
        selection.ranges = new CellRange[]{
                new CellRange(0,0,0,0)
        };

        records.add(selection);

        // The merged cells table goes after the selection
        records.add(mergedCells);


        // The end-of-file record is a shared static instance, placed last.
        records.add(EndOfFileRecord.INSTANCE);
    }
}
