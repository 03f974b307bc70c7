/*
 * Declares a logging contract with four levels: error, warn, info and debug. Each level takes a
 * single message, several message parts, a throwable, a message with a throwable, or a throwable
 * with message parts.
 */
package com.talvivia.util;

public interface Log {

	void error(Object message);

	void error(Object... messages);

	void error(Throwable t);

	void error(Object message, Throwable t);

	void error(Throwable t, Object... messages);

	void warn(Object message);

	void warn(Object... messages);

	void warn(Throwable t);

	void warn(Object message, Throwable t);

	void warn(Throwable t, Object... messages);

	void info(Object message);

	void info(Object... messages);

	void info(Throwable t);

	void info(Object message, Throwable t);

	void info(Throwable t, Object... messages);

	void debug(Object message);

	void debug(Object... messages);

	void debug(Throwable t);

	void debug(Object message, Throwable t);

	void debug(Throwable t, Object... messages);

	/**
	 * Lets callers check whether debug output is on before building costly messages.
	 */
	boolean isDebugEnabled();

	boolean isInfoEnabled();

}
