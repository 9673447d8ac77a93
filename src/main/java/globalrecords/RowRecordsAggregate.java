package globalrecords;

/**
 * Sheet-model part: the block of rows and cells.
 */
public final class RowRecordsAggregate {
}
