/*
 * Parses a VEVENT text into a CalendarEvent by scanning key:value lines. Only six keys are kept
 * and they match regardless of case. Lines without a colon are skipped, a later duplicate key
 * overwrites an earlier one, and a missing key leaves its field null.
 */
package app.data;

/** Reads a "BEGIN:VEVENT" text line by line. */
public final class EventParser {
    /** An event; dtStart and dtEnd keep the text form (e.g. 20240131T093000Z). */
    public static final class CalendarEvent {
        public String title;
        public String location;
        public String description;
        public String dtStart;
        public String dtEnd;
        public String url;
    }

    public static CalendarEvent parse(String content) {
        CalendarEvent event = new CalendarEvent();
        // Splits on both LF and CRLF line endings.
        for (String line : content.split("\\r?\\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            // The key is the text before the first colon, so a value with colons, such as a URL,
            // stays whole. Locale.ROOT keeps the upper-casing independent of the device language.
            String key = line.substring(0, colon).toUpperCase(java.util.Locale.ROOT);
            int semicolon = key.indexOf(';');
            // Parameters after ';' are dropped, so DTSTART;TZID=X:20240131T093000 gives the key
            // DTSTART and the value 20240131T093000.
            if (semicolon >= 0) {
                key = key.substring(0, semicolon);
            }
            String value = line.substring(colon + 1).trim();
            switch (key) {
                case "SUMMARY": event.title = value; break;
                case "LOCATION": event.location = value; break;
                case "DESCRIPTION": event.description = value; break;
                case "DTSTART": event.dtStart = value; break;
                case "DTEND": event.dtEnd = value; break;
                case "URL": event.url = value; break;
                default: break;
            }
        }
        return event;
    }
}
