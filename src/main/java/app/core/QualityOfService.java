/*
 * Three delivery levels, each mapped to a fixed integer code from 0 to 2 that getValue returns.
 */
package app.core;

public enum QualityOfService implements IntProvider2
{
    AT_MOST_ONCE(0), 
    EXACTLY_ONCE(1), 
    AT_LEAST_ONCE(2);
    
    public final int value;
    
    private QualityOfService(final int value) {
        this.value = value;
    }
    
    @Override
    public final int getValue() {
        return this.value;
    }
}
