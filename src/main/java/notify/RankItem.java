package notify;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lanlatix.weparty.module.room.data.RoomUserInfo;

/**
 * One user entering a room, as the room's enter notify carries it (keyed by uid): the user's
 * name, avatar and level, the user as the room knows them (memberInfo), the entry's time, extra,
 * flags and whether the user is new (isNew). The app sets uid, roomId and sortKey, the order the
 * enter effects play in.
 */
public class RankItem extends app.rank.model.RankItem {
    private long uid;
    private long roomId;
    private long sortKey;
    @SerializedName("nickname") private String nickname;
    @SerializedName("avatar") private String avatar;
    @SerializedName("timestamp") private long timestamp;
    @SerializedName("memberInfo") private RoomUserInfo memberInfo;
    @SerializedName("level") private int level;
    @SerializedName("extra") private String extra;
    @SerializedName("flags") private int flags;
    /** A new user's entry (the chat offers a greeting). */
    @SerializedName("isNew") private boolean isNew;

    public long getUid() { return uid; }

    public void setUid(long uid) { this.uid = uid; }

    public long getRoomId() { return roomId; }

    public void setRoomId(long roomId) { this.roomId = roomId; }

    public long getSortKey() { return sortKey; }

    public void setSortKey(long sortKey) { this.sortKey = sortKey; }

    @Nullable
    public String getNickname() { return nickname; }

    @Nullable
    public String getAvatar() { return avatar; }

    public long getTimestamp() { return timestamp; }

    @Nullable
    public RoomUserInfo getMemberInfo() { return memberInfo; }

    public int getLevel() { return level; }

    @Nullable
    public String getExtra() { return extra; }

    public int getFlags() { return flags; }

    public boolean isNew() { return isNew; }
}
