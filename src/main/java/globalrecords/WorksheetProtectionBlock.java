package globalrecords;

/**
 * Sheet-model part: the worksheet-protection block (empty).
 */
public final class WorksheetProtectionBlock {
}
