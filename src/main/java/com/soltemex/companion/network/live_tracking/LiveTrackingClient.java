/*
 * Keeps a websocket open to the tracking server and turns its JSON push messages into Tracking and
 * Device updates for one driver. The WebSocketClient callbacks fan out to the registered
 * listeners. onMessage filters each batch by the stored driverId, converts the UTC timestamps into
 * the phone's current zone, and notifies the listeners. setDriverId changes the filter without
 * reconnecting and applies to messages parsed after the call.
 */
package com.soltemex.companion.network.live_tracking;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltemex.companion.network.model.Device;
import com.soltemex.companion.network.model.DeviceSchema;
import com.soltemex.companion.network.model.TrackingSchema;
import com.soltemex.companion.screens.map.Tracking;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class LiveTrackingClient extends WebSocketClient {
    private static final String LOG_TAG = LiveTrackingClient.class.getName();

    /**
     * A set, so registering the same listener twice has no extra effect. Notification order is not
     * defined. Copy-on-write, as the socket thread iterates while screens register and unregister.
     */
    private Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private Gson gson = new Gson();

    /**
     * Only entries whose driver id equals this value are passed on; every other entry in a batch
     * is skipped.
     */
    private long driverId;

    public LiveTrackingClient(URI serverUri, Map<String, String> httpHeaders, long driverId) {
        super(serverUri, httpHeaders);
        this.driverId = driverId;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        for (Listener listener : listeners) {
            listener.onOpen();
        }
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);

            Log.d(LOG_TAG, "onMessage: " + json);

            // A message may carry positions, devices or both. The two blocks run independently, so
            // one message can produce both kinds of callback.
            if (json.has("positions")) {
                Type positionsListType = new TypeToken<List<TrackingSchema>>() {
                }.getType();
                // Gson maps each array element onto TrackingSchema by field name; the JSONObject
                // is used only to find the keys.
                List<TrackingSchema> trackingSchemas = gson.fromJson(json.getJSONArray("positions").toString(), positionsListType);

                for (TrackingSchema trackingSchema : trackingSchemas) {
                    // the position update message contains all trackers updates, so let's notify only those that are for our driver

                    if (trackingSchema.getDriverId() == driverId) {
                        for (Listener listener : listeners) {
                            // Keeps the first 19 characters, a yyyy-MM-ddTHH:mm:ss prefix, so
                            // fractional seconds or a zone suffix are cut off before
                            // LocalDateTime.parse. A shorter string throws
                            // StringIndexOutOfBoundsException, which the JSONException handler
                            // does not catch.
                            String dateTimeString = trackingSchema.getDeviceTime().substring(0, 19);

                            // The parsed time is read as UTC and shifted into the phone's zone.
                            // For example, 10:00:00 becomes 12:00:00 in a zone two hours ahead of
                            // UTC.
                            listener.onNewLocationFetched(new Tracking(trackingSchema.getLatitude(), trackingSchema.getLongitude(),
                                    ZonedDateTime.ofInstant(LocalDateTime.parse(dateTimeString), ZoneOffset.UTC, ZonedDateTime.now().getZone()),
                                    trackingSchema.getAttributes().getBatteryLevel(), trackingSchema.getAttributes().isApproximate()));
                        }
                        // Stops at the first matching position. If a batch holds several positions
                        // for the same driver, only the earliest in the array reaches the
                        // listeners.
                        break;
                    }
                }
            }

            if (json.has("devices")) {
                Type devicesListType = new TypeToken<List<DeviceSchema>>() {
                }.getType();
                List<DeviceSchema> devicesSchemas = gson.fromJson(json.getJSONArray("devices").toString(), devicesListType);

                for (DeviceSchema deviceSchema : devicesSchemas) {
                    // the device update message contains all users devices, so let's notify only the one tied to our driver
                    if (deviceSchema.getAttributes().getDriverId() == driverId) {
                        // Any status other than the exact string online, including the same word
                        // in a different case, counts as offline.
                        boolean isOnline = deviceSchema.getStatus().equals("online");

                        for (Listener listener : listeners) {
                            // A missing lastUpdate or powertrackingStart becomes null in Device
                            // rather than causing a failure. Present values get the same
                            // 19-character UTC-to-local conversion as positions.
                            Device device = new Device(isOnline,
                                    deviceSchema.getLastUpdate() != null ? ZonedDateTime.ofInstant(LocalDateTime.parse(deviceSchema.getLastUpdate().substring(0, 19)), ZoneOffset.UTC, ZonedDateTime.now().getZone()) : null,
                                    deviceSchema.getPowertrackingStart() != null ? ZonedDateTime.ofInstant(LocalDateTime.parse(deviceSchema.getPowertrackingStart().substring(0, 19)), ZoneOffset.UTC, ZonedDateTime.now().getZone()) : null,
                                    deviceSchema.getPowertrackingTime());

                            listener.onDeviceStateChanged(device);
                        }

                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a non-array value under a key is only printed, and listeners get
            // no callback for that message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        super.onSetSSLParameters(sslParameters);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        for (Listener listener : listeners) {
            listener.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        // Errors are printed but not forwarded, because the Listener interface has only onOpen,
        // onNewLocationFetched, onDeviceStateChanged and onClose.
        ex.printStackTrace();
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public interface Listener {
        void onOpen();

        void onNewLocationFetched(Tracking newTracking);

        void onDeviceStateChanged(Device device);

        void onClose(int code, String reason, boolean remote);
    }
}
