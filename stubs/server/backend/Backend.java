/*
 * Part of the replacement for the app's backend (see Main): the accounts, trackers, pets and
 * positions, kept in memory, and the requests of the app and of the trackers that act on them.
 */
package backend;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import backend.Server.LiveSocket;
import backend.Server.Request;
import backend.Server.Response;

final class Backend {

    static final String COOKIE = "JSESSIONID";
    /** A tracker is online while its last report is younger than this. */
    static final long ONLINE_MINUTES = 10;
    /** How long power tracking lasts once started. */
    static final long POWER_MINUTES = 60;
    private static final Set<String> COLORS = new HashSet<>(Arrays.asList(
            "DEFAULT", "BRIDAL_HEATH", "OCEAN_FRONT", "ENCHANTED_MEADOWN", "RAINBOW", "YELLOW_TALE"));

    static final class User {
        long id;
        String name;
        String email;
        String password;
        String language;
        /** Refresh token; lasts as long as the account. */
        String token;
        final Set<String> firebaseTokens = new HashSet<>();
    }

    static final class Tracker {
        long id;
        String serial;
        String color;
        User owner;
        Pet pet;
        Instant lastReport;
        Position last;
        Instant powerStart;
    }

    static final class Pet {
        long id;
        User owner;
        String name;
        String birthday;
        String breed;
        String chipId;
        long weight;
        long size;
        long gender;
        long castrated;
        byte[] picture;
        byte[] pin;
        Tracker tracker;
    }

    static final class Position {
        long deviceId;
        long driverId;
        double latitude;
        double longitude;
        Instant time;
        long battery;
        boolean approximate;
    }

    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "backend-timer");
        thread.setDaemon(true);
        return thread;
    });
    private long nextId = 1;
    /** By lower-case email. */
    private final Map<String, User> users = new HashMap<>();
    private final Set<String> newsletter = new HashSet<>();
    /** By cookie value. */
    private final Map<String, User> sessions = new HashMap<>();
    /** By serial. */
    private final Map<String, Tracker> trackers = new LinkedHashMap<>();
    private final Map<Long, Pet> pets = new LinkedHashMap<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<LiveSocket> sockets = new ArrayList<>();

    synchronized Response handle(Request r) {
        try {
            return route(r);
        } catch (NotFound e) {
            return error(404, e.getMessage(), e.german);
        }
    }

    private Response route(Request r) {
        String route = r.method + " " + r.path;
        switch (route) {
            case "POST /wp-json/wp/v2/users/register":
                // The same path on two hosts: sign-up on the account service, newsletter on the other.
                return r.host.equals("petapp.example") ? newsletter(r.json()) : signUp(r.json());
            case "POST /wp-json/wp/v2/users/lost-password":
                return lostPassword(r.json());
            case "POST /api/session":
                return signIn(r.form());
            case "GET /api/session":
                return refresh(r.query.get("token"));
            case "POST /device":
                return report(r.query.isEmpty() ? r.form() : r.query);
            default:
        }
        User user = sessions.get(r.cookie(COOKIE));
        if (user == null) {
            return error(401, "Not signed in.", "Nicht angemeldet.");
        }
        switch (route) {
            case "DELETE /api/session":
                sessions.remove(r.cookie(COOKIE));
                user.firebaseTokens.remove(r.query.get("firebaseToken"));
                return new Response(200, new LinkedHashMap<>());
            case "GET /api/devices":
                return new Response(200, list(ownTrackers(user), this::trackerJson));
            case "GET /api/drivers":
                return new Response(200, list(ownPets(user), this::petJson));
            case "GET /api/drivers/images":
                return new Response(200, list(ownPets(user), this::imageJson));
            case "POST /api/permissions/companion":
                return claim(user, r.query.get("deviceName"));
            case "DELETE /api/permissions/companion":
                return remove(user, tracker(user, r.query.get("deviceId")));
            case "POST /api/permissions/pet":
                return link(tracker(user, r.query.get("deviceId")), pet(user, r.query.get("driverId")));
            case "POST /api/drivers/pet":
                return createPet(user, r.json());
            case "PUT /api/drivers/pet":
                return updatePet(pet(user, String.valueOf(r.json().get("driverId"))), r.json());
            case "DELETE /api/drivers/pet":
                return deletePet(pet(user, r.query.get("driverId")));
            case "POST /api/drivers/images":
                return picture(pet(user, String.valueOf(r.json().get("driverId"))), r.json());
            case "GET /api/positions":
                return positions(pet(user, r.query.get("driverId")), r.query.get("from"), r.query.get("to"));
            case "PUT /api/devices/power":
                return power(tracker(user, String.valueOf(r.json().get("deviceId"))),
                        (String) r.json().get("powertracking"));
            case "PUT /api/devices/sync":
                return color(tracker(user, String.valueOf(r.json().get("deviceId"))), (String) r.json().get("color"));
            default:
                return error(404, "Not found.", "Nicht gefunden.");
        }
    }

    // Accounts

    private Response signUp(Map<String, Object> body) {
        String email = (String) body.get("email");
        String password = (String) body.get("password");
        if (email == null || password == null) {
            return wpError(400, "Email and password are required.");
        }
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) {
            return wpError(406, "This email address is already registered.");
        }
        User user = new User();
        user.id = nextId++;
        user.name = body.get("username") != null ? (String) body.get("username") : email;
        user.email = email;
        user.password = password;
        user.language = (String) body.get("language");
        user.token = secret();
        users.put(email.toLowerCase(Locale.ROOT), user);
        if ("yes".equals(body.get("newsletter"))) {
            newsletter.add(email.toLowerCase(Locale.ROOT));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("username", user.name);
        json.put("email", user.email);
        return new Response(201, json);
    }

    private Response signIn(Map<String, String> form) {
        User user = users.get(String.valueOf(form.get("email")).toLowerCase(Locale.ROOT));
        if (user == null || !user.password.equals(form.get("password"))) {
            return error(403, "Wrong email or password.", "E-Mail oder Passwort falsch.");
        }
        if (form.get("firebaseToken") != null && !form.get("firebaseToken").isEmpty()) {
            user.firebaseTokens.add(form.get("firebaseToken"));
        }
        return session(user);
    }

    private Response refresh(String token) {
        for (User user : users.values()) {
            if (user.token.equals(token)) {
                return session(user);
            }
        }
        return error(401, "The session can't be renewed; please sign in.",
                "Die Sitzung kann nicht erneuert werden; bitte melde dich an.");
    }

    private Response session(User user) {
        String cookie = secret();
        sessions.put(cookie, user);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("email", user.email);
        json.put("token", user.token);
        Response response = new Response(200, json);
        response.cookie = COOKIE + "=" + cookie + "; Path=/; HttpOnly";
        return response;
    }

    private Response lostPassword(Map<String, Object> body) {
        User user = users.get(String.valueOf(body.get("user_login")).toLowerCase(Locale.ROOT));
        if (user == null) {
            return error(403, "No account with this email address.", "Kein Konto mit dieser E-Mail-Adresse.");
        }
        System.out.println("backend: a new password was requested for " + user.email);
        return new Response(200, message(200, "We sent you an email to set a new password.",
                "Wir haben dir eine E-Mail zum Setzen eines neuen Passworts geschickt."));
    }

    private Response newsletter(Map<String, Object> body) {
        String email = (String) body.get("email");
        if (email == null) {
            return wpError(400, "An email address is required.");
        }
        if ("yes".equals(body.get("newsletter"))) {
            newsletter.add(email.toLowerCase(Locale.ROOT));
        } else {
            newsletter.remove(email.toLowerCase(Locale.ROOT));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("email", email);
        json.put("newsletter", body.get("newsletter"));
        return new Response(200, json);
    }

    // Trackers

    private Response claim(User user, String serial) {
        Tracker tracker = trackers.get(serial);
        if (tracker == null) {
            return error(404, "No tracker with this ID is known.", "Kein Tracker mit dieser ID bekannt.");
        }
        if (tracker.owner != null) {
            return error(402, "This tracker is already linked to an account.",
                    "Dieser Tracker ist bereits mit einem Konto verknüpft.");
        }
        tracker.owner = user;
        return new Response(200, trackerJson(tracker));
    }

    private Response remove(User user, Tracker tracker) {
        unlink(tracker.pet);
        tracker.owner = null;
        tracker.color = null;
        tracker.powerStart = null;
        if (!ownTrackers(user).isEmpty()) {
            return new Response(200, message(200, "The tracker was removed.", "Der Tracker wurde entfernt."));
        }
        // Without trackers the account starts again from the first setup, without pets.
        pets.values().removeIf(pet -> pet.owner == user);
        return new Response(205, message(205, "That was your last tracker; your pets were removed.",
                "Das war dein letzter Tracker; deine Tiere wurden entfernt."));
    }

    /** One pet to one tracker: each loses its former partner. */
    private Response link(Tracker tracker, Pet pet) {
        unlink(pet);
        unlink(tracker.pet);
        tracker.pet = pet;
        pet.tracker = tracker;
        push(tracker.owner, live(tracker));
        return new Response(200, trackerJson(tracker));
    }

    private void unlink(Pet pet) {
        if (pet != null && pet.tracker != null) {
            pet.tracker.pet = null;
            pet.tracker = null;
        }
    }

    private Response color(Tracker tracker, String color) {
        if (color != null && !COLORS.contains(color)) {
            return error(400, "Unknown colour " + color + ".", "Unbekannte Farbe " + color + ".");
        }
        tracker.color = color;
        return new Response(200, trackerJson(tracker));
    }

    private Response power(Tracker tracker, String powertracking) {
        if ("enabled".equals(powertracking)) {
            if (!online(tracker)) {
                return new Response(200, message(416, "The tracker is offline.", "Der Tracker ist offline."));
            }
            Instant start = Instant.now();
            tracker.powerStart = start;
            timer.schedule(() -> endPower(tracker, start), POWER_MINUTES, TimeUnit.MINUTES);
        } else if ("disabled".equals(powertracking)) {
            tracker.powerStart = null;
        } else {
            return error(400, "powertracking is enabled or disabled.", "powertracking ist enabled oder disabled.");
        }
        // The tracker's answer comes a moment after the reply.
        timer.schedule(() -> pushLater(tracker), 500, TimeUnit.MILLISECONDS);
        // The codes come in a 200 reply.
        return new Response(200, tracker.powerStart != null
                ? message(215, "Power tracking is starting.", "Power-Tracking startet.")
                : message(216, "Power tracking is stopped.", "Power-Tracking ist beendet."));
    }

    private synchronized void endPower(Tracker tracker, Instant start) {
        if (start.equals(tracker.powerStart)) {
            tracker.powerStart = null;
            push(tracker.owner, live(tracker));
        }
    }

    private synchronized void pushLater(Tracker tracker) {
        push(tracker.owner, live(tracker));
    }

    // Pets

    private Response createPet(User user, Map<String, Object> body) {
        if (body.get("name") == null) {
            return error(400, "The pet needs a name.", "Das Tier braucht einen Namen.");
        }
        Pet pet = new Pet();
        pet.owner = user;
        Map<?, ?> attributes = body.get("attributes") instanceof Map ? (Map<?, ?>) body.get("attributes") : null;
        if (attributes != null && attributes.get("image") instanceof Map
                && !setPicture(pet, (String) ((Map<?, ?>) attributes.get("image")).get("data"))) {
            return error(400, "The picture could not be read.", "Das Bild konnte nicht gelesen werden.");
        }
        pet.id = nextId++;
        pet.name = (String) body.get("name");
        if (attributes != null) {
            setProfile(pet, attributes);
        }
        pets.put(pet.id, pet);
        return new Response(200, Collections.singletonList(imageJson(pet)));
    }

    private Response updatePet(Pet pet, Map<String, Object> body) {
        if (body.get("name") != null) {
            pet.name = (String) body.get("name");
        }
        setProfile(pet, body);
        return new Response(200, petJson(pet));
    }

    private void setProfile(Pet pet, Map<?, ?> fields) {
        pet.birthday = (String) fields.get("birthday");
        pet.breed = (String) fields.get("breed");
        pet.chipId = (String) fields.get("chipId");
        pet.weight = number(fields.get("weight"));
        pet.size = number(fields.get("size"));
        pet.gender = number(fields.get("gender"));
        pet.castrated = number(fields.get("castrated"));
    }

    private Response picture(Pet pet, Map<String, Object> body) {
        Object image = body.get("image");
        if (!(image instanceof Map) || !setPicture(pet, (String) ((Map<?, ?>) image).get("data"))) {
            return error(400, "The picture could not be read.", "Das Bild konnte nicht gelesen werden.");
        }
        return new Response(200, Collections.singletonList(imageJson(pet)));
    }

    /** Takes the Base64 picture and makes its map pin; false when it is no image. */
    private boolean setPicture(Pet pet, String base64) {
        if (base64 == null) {
            return false;
        }
        try {
            byte[] picture = Base64.getMimeDecoder().decode(base64);
            byte[] pin = Images.pin(picture);
            if (pin == null) {
                return false;
            }
            pet.picture = picture;
            pet.pin = pin;
            return true;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    private Response deletePet(Pet pet) {
        unlink(pet);
        pets.remove(pet.id);
        return new Response(200, new LinkedHashMap<>());
    }

    // Positions

    /** A tracker reports a position; the first report makes it known. */
    private Response report(Map<String, String> params) {
        String serial = params.get("serial");
        if (serial == null || params.get("lat") == null || params.get("lon") == null) {
            return error(400, "serial, lat and lon are required.", "serial, lat und lon sind nötig.");
        }
        Position position = new Position();
        position.latitude = Double.parseDouble(params.get("lat"));
        position.longitude = Double.parseDouble(params.get("lon"));
        position.time = params.get("time") != null ? Instant.parse(params.get("time")) : Instant.now();
        position.battery = params.get("battery") != null ? Long.parseLong(params.get("battery")) : 100;
        position.approximate = Boolean.parseBoolean(params.get("approximate"));
        Tracker tracker = trackers.get(serial);
        if (tracker == null) {
            tracker = new Tracker();
            tracker.id = nextId++;
            tracker.serial = serial;
            trackers.put(serial, tracker);
        }
        position.deviceId = tracker.id;
        position.driverId = driverId(tracker);
        positions.add(position);
        if (tracker.last == null || !position.time.isBefore(tracker.last.time)) {
            tracker.last = position;
        }
        // The tracker was last heard of at the time of its newest position.
        tracker.lastReport = tracker.last.time;
        push(tracker.owner, live(tracker));
        return new Response(200, trackerJson(tracker));
    }

    /** The pet's positions from one minute to the end of another, oldest first. */
    private Response positions(Pet pet, String from, String to) {
        Instant start = OffsetDateTime.parse(from).toInstant();
        Instant end = OffsetDateTime.parse(to).toInstant().plusSeconds(60);
        List<Position> found = new ArrayList<>();
        for (Position position : positions) {
            if (position.driverId == pet.id && !position.time.isBefore(start) && position.time.isBefore(end)) {
                found.add(position);
            }
        }
        found.sort(Comparator.comparing(position -> position.time));
        return new Response(200, list(found, position -> positionJson(position, position.driverId)));
    }

    // Live sockets

    /** Takes the socket for the session in its cookie and sends it the state; false without a session. */
    synchronized boolean open(Request request, LiveSocket socket) throws IOException {
        User user = sessions.get(request.cookie(COOKIE));
        if (user == null) {
            return false;
        }
        socket.accept(request);
        socket.user = user;
        sockets.add(socket);
        List<Object> devices = new ArrayList<>();
        List<Object> latest = new ArrayList<>();
        for (Tracker tracker : ownTrackers(user)) {
            devices.add(deviceJson(tracker));
            if (tracker.last != null) {
                latest.add(positionJson(tracker.last, driverId(tracker)));
            }
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("devices", devices);
        message.put("positions", latest);
        socket.send(message);
        return true;
    }

    synchronized void close(LiveSocket socket) {
        sockets.remove(socket);
    }

    /** The tracker's state and last position, which live messages give to the pet wearing it now. */
    private Map<String, Object> live(Tracker tracker) {
        Map<String, Object> message = new LinkedHashMap<>();
        if (tracker.last != null) {
            message.put("positions", Collections.singletonList(positionJson(tracker.last, driverId(tracker))));
        }
        message.put("devices", Collections.singletonList(deviceJson(tracker)));
        return message;
    }

    private void push(User user, Object message) {
        for (LiveSocket socket : new ArrayList<>(sockets)) {
            if (user != null && socket.user == user) {
                try {
                    socket.send(message);
                } catch (IOException e) {
                    sockets.remove(socket);
                }
            }
        }
    }

    // Lookups; an id that isn't the user's ends the request with 404.

    private List<Tracker> ownTrackers(User user) {
        List<Tracker> own = new ArrayList<>();
        for (Tracker tracker : trackers.values()) {
            if (tracker.owner == user) {
                own.add(tracker);
            }
        }
        return own;
    }

    private List<Pet> ownPets(User user) {
        List<Pet> own = new ArrayList<>();
        for (Pet pet : pets.values()) {
            if (pet.owner == user) {
                own.add(pet);
            }
        }
        return own;
    }

    private Tracker tracker(User user, String id) {
        for (Tracker tracker : ownTrackers(user)) {
            if (String.valueOf(tracker.id).equals(id)) {
                return tracker;
            }
        }
        throw new NotFound("No such tracker.", "Kein solcher Tracker.");
    }

    private Pet pet(User user, String id) {
        for (Pet pet : ownPets(user)) {
            if (String.valueOf(pet.id).equals(id)) {
                return pet;
            }
        }
        throw new NotFound("No such pet.", "Kein solches Tier.");
    }

    static final class NotFound extends RuntimeException {
        final String german;

        NotFound(String english, String german) {
            super(english);
            this.german = german;
        }
    }

    private static long driverId(Tracker tracker) {
        return tracker.pet != null ? tracker.pet.id : 0;
    }

    private boolean online(Tracker tracker) {
        return tracker.lastReport != null
                && tracker.lastReport.isAfter(Instant.now().minusSeconds(ONLINE_MINUTES * 60));
    }

    // Replies

    private Map<String, Object> trackerJson(Tracker tracker) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        if (tracker.color != null) {
            attributes.put("color", tracker.color);
        }
        attributes.put("driverId", driverId(tracker));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", tracker.id);
        json.put("name", tracker.serial);
        json.put("attributes", attributes);
        return json;
    }

    private Map<String, Object> deviceJson(Tracker tracker) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", tracker.id);
        json.put("name", tracker.serial);
        json.put("status", online(tracker) ? "online" : "offline");
        json.put("lastUpdate", tracker.lastReport != null ? tracker.lastReport.toString() : null);
        json.put("powertrackingStart", tracker.powerStart != null ? tracker.powerStart.toString() : null);
        json.put("powertrackingTime", tracker.powerStart != null ? POWER_MINUTES : 0);
        json.put("attributes", Collections.singletonMap("driverId", driverId(tracker)));
        return json;
    }

    private Map<String, Object> petJson(Pet pet) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("birthday", pet.birthday);
        attributes.put("breed", pet.breed);
        attributes.put("weight", pet.weight);
        attributes.put("size", pet.size);
        attributes.put("gender", pet.gender);
        attributes.put("castrated", pet.castrated);
        attributes.put("chipId", pet.chipId);
        attributes.put("imageAvailable", pet.picture != null);
        if (pet.tracker != null) {
            Map<String, Object> companion = new LinkedHashMap<>();
            companion.put("deviceId", pet.tracker.id);
            companion.put("name", pet.tracker.serial);
            attributes.put("companion", companion);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", pet.id);
        json.put("name", pet.name);
        json.put("attributes", attributes);
        return json;
    }

    private Map<String, Object> imageJson(Pet pet) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("driverId", pet.id);
        json.put("profil", pet.picture != null ? Base64.getEncoder().encodeToString(pet.picture) : null);
        json.put("dogpin", pet.pin != null ? Base64.getEncoder().encodeToString(pet.pin) : null);
        return json;
    }

    private Map<String, Object> positionJson(Position position, long driverId) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("batteryLevel", position.battery);
        attributes.put("approximate", position.approximate);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("deviceId", position.deviceId);
        json.put("driverId", driverId);
        json.put("latitude", position.latitude);
        json.put("longitude", position.longitude);
        json.put("deviceTime", position.time.toString());
        json.put("attributes", attributes);
        return json;
    }

    /** The error shape the app reads: statusCode and the text in English and German. */
    static Response error(int status, String english, String german) {
        return new Response(status, message(status, english, german));
    }

    private static Map<String, Object> message(int statusCode, String english, String german) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("statusCode", statusCode);
        json.put("content_en", english);
        json.put("content_de", german);
        return json;
    }

    /** The account service's error shape: code (406 for a registered email) and message. */
    private static Response wpError(int code, String text) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", code);
        json.put("message", text);
        return new Response(code, json);
    }

    private interface ToJson<T> {
        Object json(T item);
    }

    private static <T> List<Object> list(List<T> items, ToJson<T> toJson) {
        List<Object> json = new ArrayList<>();
        for (T item : items) {
            json.add(toJson.json(item));
        }
        return json;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
