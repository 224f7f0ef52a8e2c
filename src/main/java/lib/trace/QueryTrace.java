package lib.trace;

/**
 * The trace of a lookup, attached to a query's detail; the client records none yet.
 */
public class QueryTrace {
}
