/*
 * Holds a backup's last date as a double, a user name and a photo URL; all are public and
 * unchecked.
 */
package app.budget.storage;

public final class BackupInfo {
    public double lastBackupDate;
    public String userName;
    public String photoUrl;

    public BackupInfo(double lastBackupDate, String userName, String photoUrl) {
        this.lastBackupDate = lastBackupDate;
        this.userName = userName;
        this.photoUrl = photoUrl;
    }
}
