/*
 * Holds one p_id string; no setter exists to change it.
 */
package com.ralrenia.cache.dc;

public class AttentionData {
    private String p_id;

    public String getP_id() {
        return p_id;
    }
}
