/*
 * Holds every field of one chat message, with plain accessors and two constructors: a no-argument
 * one used for reflective creation, and a long one that fills 37 values in declaration order.
 * Parcelling runs through Gson in both directions, so the whole object becomes one JSON string
 * keyed by field names, including the nested replied_snap, image list, red packet and location.
 * writeToParcel and CREATOR must stay symmetric: one writeString on the way out, one readString on
 * the way in. Renaming a field changes its JSON key, so strings already written by the converters
 * would no longer fill that field.
 */
package com.veldelia.app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * A chat message as the DAO stores it (table UYALO_SNAP, 37 columns); the last three fields are not stored.
 */
public class Snap implements Parcelable {

    private long id;
    /**
     * ownerId and isRecording are camel case while most other fields use underscores; Gson takes
     * each key from the field name as written, so the JSON produced here mixes both styles.
     */
    private long ownerId;
    private String play_url;
    private String cover_url;
    private long cover_id;
    private int unread;
    private long chatbox_id;
    private long create_time;
    private long prev_snap_id;
    private boolean isRecording;
    private String owner_head;
    private String owner_name;
    private int type;
    private String text_content;
    private String img_original_url;
    private long img_id;
    private int img_width;
    private int img_height;
    private long party_id;
    private String party_users_head;
    private String party_subject;
    private String party_key;
    private int snap_send_status;
    private long local_id;
    private int voice_duration;
    /**
     * Its type matches SnapImageConverter, which turns it into a JSON array and back; inside a
     * parcel it is nested as an array, and null stays null on both paths.
     */
    private List<ImageInfo> multi_images;
    private long replied_snap_id;
    /**
     * A full Snap nested inside this one, and Gson serializes it recursively: a reply whose quoted
     * snap itself quotes another carries both levels in the same JSON string.
     */
    private Snap replied_snap;
    private int status;
    private RedPacket red_packet;
    private Location location;
    private String voice_url;
    private String json_content;
    private long space_id;
    private long channel_id;
    private int highest_role_type;
    /**
     * Boxed, so unlike the primitive fields it can be null, and Gson leaves it null when the key
     * is absent from the JSON.
     */
    private Long is_draft;
    /**
     * video_id and voice_id are not parameters of the long constructor, so a Snap built through it
     * has both at 0 until their setters run.
     */
    private long video_id;
    private long voice_id;
    /**
     * Being transient, it is also left out of the JSON that SnapRepliedSnapConverter writes for a
     * quoted snap, and it comes back null after any Gson round trip.
     */
    private transient User oppizeUser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public long getCover_id() {
        return cover_id;
    }

    public void setCover_id(long cover_id) {
        this.cover_id = cover_id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getChatbox_id() {
        return chatbox_id;
    }

    public void setChatbox_id(long chatbox_id) {
        this.chatbox_id = chatbox_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getPrev_snap_id() {
        return prev_snap_id;
    }

    public void setPrev_snap_id(long prev_snap_id) {
        this.prev_snap_id = prev_snap_id;
    }

    public boolean getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    public String getOwner_head() {
        return owner_head;
    }

    public void setOwner_head(String owner_head) {
        this.owner_head = owner_head;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getImg_original_url() {
        return img_original_url;
    }

    public void setImg_original_url(String img_original_url) {
        this.img_original_url = img_original_url;
    }

    public long getImg_id() {
        return img_id;
    }

    public void setImg_id(long img_id) {
        this.img_id = img_id;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public long getParty_id() {
        return party_id;
    }

    public void setParty_id(long party_id) {
        this.party_id = party_id;
    }

    public String getParty_users_head() {
        return party_users_head;
    }

    public void setParty_users_head(String party_users_head) {
        this.party_users_head = party_users_head;
    }

    public String getParty_subject() {
        return party_subject;
    }

    public void setParty_subject(String party_subject) {
        this.party_subject = party_subject;
    }

    public String getParty_key() {
        return party_key;
    }

    public void setParty_key(String party_key) {
        this.party_key = party_key;
    }

    public int getSnap_send_status() {
        return snap_send_status;
    }

    public void setSnap_send_status(int snap_send_status) {
        this.snap_send_status = snap_send_status;
    }

    public long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(long local_id) {
        this.local_id = local_id;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this snap
     * and in anything serialized from it afterwards.
     */
    public List<ImageInfo> getMulti_images() {
        return multi_images;
    }

    public void setMulti_images(List<ImageInfo> multi_images) {
        this.multi_images = multi_images;
    }

    public long getReplied_snap_id() {
        return replied_snap_id;
    }

    public void setReplied_snap_id(long replied_snap_id) {
        this.replied_snap_id = replied_snap_id;
    }

    public Snap getReplied_snap() {
        return replied_snap;
    }

    public void setReplied_snap(Snap replied_snap) {
        this.replied_snap = replied_snap;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedPacket red_packet) {
        this.red_packet = red_packet;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getJson_content() {
        return json_content;
    }

    public void setJson_content(String json_content) {
        this.json_content = json_content;
    }

    public long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(long space_id) {
        this.space_id = space_id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public int getHighest_role_type() {
        return highest_role_type;
    }

    public void setHighest_role_type(int highest_role_type) {
        this.highest_role_type = highest_role_type;
    }

    /**
     * May return null; assigning the result to a primitive long without a check throws
     * NullPointerException on unboxing.
     */
    public Long getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(Long is_draft) {
        this.is_draft = is_draft;
    }

    public long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    public long getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(long voice_id) {
        this.voice_id = voice_id;
    }

    public User getOppizeUser() {
        return oppizeUser;
    }

    public void setOppizeUser(User oppizeUser) {
        this.oppizeUser = oppizeUser;
    }

    /**
     * Leaves every field at its default (0, false or null); Gson's fromJson in CREATOR uses this
     * constructor and then fills only the keys present in the JSON.
     */
    public Snap() {
    }

    /** Parcelled as one JSON string; the transient oppizeUser does not travel. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is built on each call, and flags is ignored. By default Gson omits fields
        // whose value is null, so they read back as null, while primitives equal to 0 are still
        // written.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild the object, and it must read exactly the one
     * string that writeToParcel wrote.
     */
    public static final Creator<Snap> CREATOR = new Creator<Snap>() {
        @Override
        public Snap createFromParcel(Parcel in) {
            // If readString yields null, Gson's fromJson returns null rather than an empty Snap.
            return new Gson().fromJson(in.readString(), Snap.class);
        }

        @Override
        public Snap[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new Snap[size];
        }
    };

    /**
     * Takes 37 values in field declaration order, from id through is_draft. Swapping two arguments
     * of the same type, such as two of the many long ids, still compiles and puts values in the
     * wrong fields.
     */
    public Snap(long id, long ownerId, String play_url, String cover_url, long cover_id, int unread,
                long chatbox_id, long create_time, long prev_snap_id, boolean isRecording, String owner_head,
                String owner_name, int type, String text_content, String img_original_url, long img_id,
                int img_width, int img_height, long party_id, String party_users_head, String party_subject,
                String party_key, int snap_send_status, long local_id, int voice_duration,
                List<ImageInfo> multi_images, long replied_snap_id, Snap replied_snap, int status,
                RedPacket red_packet, Location location, String voice_url, String json_content, long space_id,
                long channel_id, int highest_role_type, Long is_draft) {
        // These are plain assignments with no copying, so the list, replied snap, red packet and
        // location passed in stay shared with the caller.
        this.id = id;
        this.ownerId = ownerId;
        this.play_url = play_url;
        this.cover_url = cover_url;
        this.cover_id = cover_id;
        this.unread = unread;
        this.chatbox_id = chatbox_id;
        this.create_time = create_time;
        this.prev_snap_id = prev_snap_id;
        this.isRecording = isRecording;
        this.owner_head = owner_head;
        this.owner_name = owner_name;
        this.type = type;
        this.text_content = text_content;
        this.img_original_url = img_original_url;
        this.img_id = img_id;
        this.img_width = img_width;
        this.img_height = img_height;
        this.party_id = party_id;
        this.party_users_head = party_users_head;
        this.party_subject = party_subject;
        this.party_key = party_key;
        this.snap_send_status = snap_send_status;
        this.local_id = local_id;
        this.voice_duration = voice_duration;
        this.multi_images = multi_images;
        this.replied_snap_id = replied_snap_id;
        this.replied_snap = replied_snap;
        this.status = status;
        this.red_packet = red_packet;
        this.location = location;
        this.voice_url = voice_url;
        this.json_content = json_content;
        this.space_id = space_id;
        this.channel_id = channel_id;
        this.highest_role_type = highest_role_type;
        // is_draft is kept as given, so passing null leaves the draft value null rather than 0.
        this.is_draft = is_draft;
    }
}
