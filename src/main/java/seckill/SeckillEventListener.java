/*
 * A single-method callback that receives a SeckillEvent.
 */
package seckill;

public interface SeckillEventListener {
    void onSeckillEvent(SeckillEvent event);
}
