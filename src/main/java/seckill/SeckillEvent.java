/*
 * An event type with no fields or behaviour, passed to SeckillEventListener.
 */
package seckill;

public class SeckillEvent {
}
