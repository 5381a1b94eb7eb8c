/*
 * Holds an on/off flag and two lists of hosts, primary and backup, each read through a getter.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class AIConfig {
    private boolean open;
    private List<String> hosts;
    private List<String> backup_hosts;

    public boolean isOpen() {
        return open;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public List<String> getBackup_hosts() {
        return backup_hosts;
    }
}
