/*
 * Converts strings to int, Integer and Boolean, returning a caller's default (0 or null in
 * one-argument forms) when text doesn't parse, and tests for null or empty strings.
 */
package tv.freewheel.renderers.vast.util;

public class StringUtils {

	public static int toInt( String source ) {
		return toInt(source, 0);
	}
	
	public static int toInt( String source, int defaultValue ) {
	    int value = defaultValue;
	    try {
		    // Integer.parseInt throws NumberFormatException on null as well, so null or "12a"
		    // returns the default.
		    value = Integer.parseInt(source);
	    } catch (NumberFormatException e) {};
	    
	    return value;
	}
	
	public static Integer toInteger( String source, Integer defaultValue ) {
        Integer value = defaultValue;
	    try {
            value = Integer.valueOf(source);
	    } catch (NumberFormatException e) {};
	    
	    return value;
	}
	  
	public static Integer toInteger( String source ) {
	    return toInteger(source, null);
	}

	public static Boolean toBoolean( String source ) {
	    return toBoolean(source, null);
	}
	
    public static Boolean toBoolean( String source, Boolean defaultValue ) {
        Boolean value = defaultValue;
        try {
            // Matching ignores case, so "TRUE" gives Boolean.TRUE; any other text, including null,
            // keeps the default.
            if ("true".equalsIgnoreCase(source)) value = Boolean.TRUE;
            else if ("false".equalsIgnoreCase(source)) value = Boolean.FALSE;
        } catch (NumberFormatException e) {};
        
        return value;
    }
	  
	public static boolean isEmpty( String source ) {
		return ( source == null || source.length() == 0 );
	}
	
}
