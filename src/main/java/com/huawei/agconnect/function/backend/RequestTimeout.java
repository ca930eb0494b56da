/*
 * Holds the timeout value and unit that are passed to the backend call. The default is 70 seconds
 * until setTimeout replaces both.
 */
package com.huawei.agconnect.function.backend;

import java.util.concurrent.TimeUnit;

public class RequestTimeout
{
    private static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

    private long timeout = 70;
    private TimeUnit timeUnit = DEFAULT_TIME_UNIT;

    public RequestTimeout()
    {

    }

    public long getTimeout()
    {
        return this.timeout;
    }

    /**
     * setTimeout
     *
     * @param timeout timeout value
     * @param unit unit of the timeout value
     */
    public void setTimeout(long timeout, TimeUnit unit)
    {
        // The value and unit are set together, so a value is never read in a unit it was not meant
        // for.
        this.timeout = timeout;
        this.timeUnit = unit;
    }

    public TimeUnit getTimeUnit()
    {
        return this.timeUnit;
    }
}
