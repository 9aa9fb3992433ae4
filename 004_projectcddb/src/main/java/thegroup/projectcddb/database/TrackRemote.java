/*
 * Remote view of a track, exposing its name, extra text, number and disc id.
 */
package thegroup.projectcddb.database;

import javax.ejb.EJBObject;

public interface TrackRemote
	extends EJBObject
{
    public String getTrackName();
    public String getExt();
    public Integer getTrackNumber();
    public String getDiscId();
}
