// Stand-in for the task type of a device-fingerprint SDK's ARP scan ("ArpUtil"): one step a scan
// thread executes, see unnamed.ArpThreadFinisher.
package unnamed;

public interface ArpTask {
    void execute();
}
