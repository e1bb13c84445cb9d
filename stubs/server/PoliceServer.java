/*
 * Stand-in for the app's own HTTP server, which cannot be had: a small working server on the
 * JDK's com.sun.net.httpserver that answers every endpoint of retrofit2/HttpApiService under
 * /Red/<name>, serves stored images at /Red/image/<name> and the update file at /RedHat/app.apk.
 * It speaks the app's own httpEntity classes through Gson, so both sides agree on the JSON.
 * It starts from the seed data in stubs/server/data (unit tree, missions of the police rooms,
 * traffic cameras, refused words, known work places); accounts, appointments, patrol records,
 * posts, replies, images and reports to the police live in memory while it runs.
 * Date-times are answered as "yyyy-MM-dd'T'HH:mm:ss"; the app's "yyyy-MM-dd HH:mm:ss" is read.
 * Start: PoliceServer.start(port) (0 picks a free port) or main [port, default 8080] [data dir].
 */
package server;

import com.example.administrator.policemap.httpEntity.CallPoliceEntity;
import com.example.administrator.policemap.httpEntity.ChangeInformationEntity;
import com.example.administrator.policemap.httpEntity.ChangePasswordEntity;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.ImageEntity;
import com.example.administrator.policemap.httpEntity.ImageListEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MissionAppointEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.httpEntity.PhoneEntity;
import com.example.administrator.policemap.httpEntity.PolicePeopleEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.httpEntity.ReplyForInfoEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.httpEntity.StatisticsEntity;
import com.example.administrator.policemap.httpEntity.SuccessEntity;
import com.example.administrator.policemap.httpEntity.TrafficEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.httpEntity.WorkPlace;
import com.example.administrator.policemap.retrofit2.ForgetPasswordEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class PoliceServer {

    /** The form of every date-time the server answers. */
    public static final DateTimeFormatter T_FORM = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** What a forgotten password is reset to. */
    public static final String RESET_PASSWORD = "123456";
    /** Joins the places and links of a traffic camera in TrafficEntity.Traffic. */
    public static final String TRAFFIC_SEPARATOR = ",";
    /** Longest side of the small copy of an uploaded image. */
    private static final int SMALL_SIDE = 200;

    private static final DateTimeFormatter[] READ_FORMS = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            T_FORM,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"),
    };

    /**
     * A volunteer's account. approved is the stand-in's plain rule: an account is approved when
     * it registers with a known work place (result 3); one registered with an unknown work place
     * (result 4) logs in only after approve(phone).
     */
    public static class Account {
        public int patrolId;
        public String phone;
        public String password;
        public String sid;
        public String name;
        public byte age;
        public String gender;
        public String community;
        public String workPlace;
        /** The police station the volunteer belongs to. */
        public int unitId;
        public boolean approved;
        /** Token of the last login, null before it. */
        public String token;
        /** Name of the stored avatar image, "<phone>.png", null before one is set. */
        public String icon;
    }

    public static class Appointment {
        public int appointId;
        public int missionId;
        public int patrolId;
        public LocalDate date;
        public LocalDateTime createTime;
    }

    public static class Record {
        public int prId;
        public String phone;
        /** The police room. */
        public int checkPoint;
        public int missionId;
        public LocalDateTime checkIn;
        /** null until signed out. */
        public LocalDateTime checkOut;
        /** Minutes stayed, set at sign-out. */
        public int duration;
        /** Score earned, set at sign-out. */
        public int gainScore;
        public String notes;
        public LocalDateTime createTime;
    }

    public static class Post {
        public int infoId;
        public int patrolId;
        public String title;
        public String mainImg;
        public String content;
        public String place;
        public int infoType;
        public String notes;
        public LocalDateTime createTime;
    }

    public static class Reply {
        public int replyId;
        public int infoId;
        public int patrolId;
        public String content;
        public String notes;
        public LocalDateTime createTime;
    }

    public static class Report {
        public int reportId;
        public String place;
        public String description;
        public String phone;
        public String name;
        public int unitId;
        public LocalDateTime createTime;
    }

    private final Gson mGson = new Gson();
    private final SeedData mSeed;
    private final List<SeedData.Mission> mMissions = new ArrayList<>();
    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final List<Appointment> mAppointments = new ArrayList<>();
    private final List<Record> mRecords = new ArrayList<>();
    private final List<Post> mPosts = new ArrayList<>();
    private final List<Reply> mReplies = new ArrayList<>();
    private final List<Report> mReports = new ArrayList<>();
    private final Map<String, byte[]> mImages = new LinkedHashMap<>();
    private int mAppVersion = 1;
    private int mNextPatrolId = 1;
    private int mNextAppointId = 1;
    private int mNextRecordId = 1;
    private int mNextInfoId = 1;
    private int mNextReplyId = 1;
    private int mNextReportId = 1;
    private long mLastStamp;

    private HttpServer mHttpServer;
    private ExecutorService mExecutor;

    private PoliceServer(SeedData seed) {
        mSeed = seed;
        mMissions.addAll(seed.missions);
    }

    /**
     * Starts a fresh server on 127.0.0.1 with the seed data of stubs/server/data under the
     * working directory (or the directory the system property policeserver.data names).
     */
    public static PoliceServer start(int port) {
        return start(port, new File(System.getProperty("policeserver.data", "stubs/server/data")));
    }

    public static PoliceServer start(int port, File dataDir) {
        try {
            PoliceServer server = new PoliceServer(SeedData.load(dataDir));
            server.listen(port);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final PoliceServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("PoliceServer: serving http://127.0.0.1:" + server.port() + "/Red/");
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
        new CountDownLatch(1).await();
    }

    private void listen(int port) throws IOException {
        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "PoliceServer");
                thread.setDaemon(true);
                return thread;
            }
        });
        mHttpServer.setExecutor(mExecutor);
        mHttpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (JsonParseException | IllegalArgumentException e) {
                    send(exchange, 400, "text/plain; charset=UTF-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        mHttpServer.start();
    }

    public int port() {
        return mHttpServer.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the address the app's serverUrl setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (mHttpServer != null) {
            mHttpServer.stop(0);
            mExecutor.shutdownNow();
            mHttpServer = null;
        }
    }

    // ---------------------------------------------------------------- state for tests

    public SeedData seed() {
        return mSeed;
    }

    public synchronized Account account(String phone) {
        return mAccounts.get(phone);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(mAccounts.values());
    }

    /** Approves an account registered with an unknown work place, so that it can log in. */
    public synchronized void approve(String phone) {
        Account account = mAccounts.get(phone);
        if (account == null) throw new IllegalArgumentException("no account " + phone);
        account.approved = true;
    }

    public synchronized List<Appointment> appointments() {
        return new ArrayList<>(mAppointments);
    }

    public synchronized List<Record> records() {
        return new ArrayList<>(mRecords);
    }

    public synchronized List<Post> posts() {
        return new ArrayList<>(mPosts);
    }

    public synchronized List<Reply> replies() {
        return new ArrayList<>(mReplies);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(mReports);
    }

    public synchronized byte[] image(String name) {
        return mImages.get(name);
    }

    public synchronized List<String> imageNames() {
        return new ArrayList<>(mImages.keySet());
    }

    public synchronized List<SeedData.Mission> missions() {
        return new ArrayList<>(mMissions);
    }

    /**
     * Adds a mission to a police room, e.g. one starting soon so that a run can sign in to it.
     *
     * @param checkIn time of day, "HH:mm"
     * @return the new mission's id
     */
    public synchronized int addMission(int roomId, String checkIn, int duration, int score, int people, String des) {
        SeedData.Unit room = mSeed.unit(roomId);
        if (room == null || room.type != SeedData.POLICE_ROOM) {
            throw new IllegalArgumentException("no police room " + roomId);
        }
        LocalTime.parse(checkIn);
        SeedData.Mission mission = new SeedData.Mission();
        int id = 0;
        for (SeedData.Mission m : mMissions) id = Math.max(id, m.id);
        mission.id = id + 1;
        mission.room = roomId;
        mission.checkIn = checkIn;
        mission.duration = duration;
        mission.score = score;
        mission.people = people;
        mission.des = des;
        mMissions.add(mission);
        return mission.id;
    }

    /** The version code of the update file; changeApp answers 1 to any lower version code. */
    public synchronized void setAppVersion(int versionCode) {
        mAppVersion = versionCode;
    }

    public synchronized int appVersion() {
        return mAppVersion;
    }

    // ---------------------------------------------------------------- HTTP

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = Multipart.readAll(exchange.getRequestBody());
        if (path.startsWith("/Red/image/")) {
            byte[] image = image(URLDecoder.decode(path.substring("/Red/image/".length()), "UTF-8"));
            if (image == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", "no such image".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", image);
            }
            return;
        }
        if (path.equals("/RedHat/app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", updateFile());
            return;
        }
        if (path.startsWith("/Red/traffic/")) {
            byte[] page = cameraPage(path.substring("/Red/traffic/".length()));
            if (page == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", "no such camera".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=UTF-8", page);
            }
            return;
        }
        if (!path.startsWith("/Red/")) {
            send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String action = path.substring("/Red/".length());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Object answer = answer(action, body, contentType);
        if (answer == null) {
            send(exchange, 404, "text/plain; charset=UTF-8", ("no endpoint " + action).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=UTF-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String action, byte[] body, String contentType) {
        switch (action) {
            case "patrolAccountAction_register":
                return register(read(body, RegisterEntity.class));
            case "unitBaseAction_getPoliceStationsName":
                return policeStations();
            case "unitBaseAction_getCommunity":
                return communities(read(body, UnitBaseEntity.Request.class));
            case "unitBaseAction_getUnitBaseEntity":
                return unitChildren(read(body, UnitBaseEntity.Request.class));
            case "patrolAccountAction_login":
                return login(read(body, LoginEntity.class));
            case "patrolRecordAction_signIn":
                return signIn(read(body, PatrolRecordEntity.class));
            case "patrolRecordAction_signOut":
                return signOut(read(body, PatrolRecordEntity.SignOut.class));
            case "missionInfoAction_getMissionInfosFromUnitId":
                return missionsOfUnit(read(body, MissionInfoEntity.Request.class));
            case "patrolAccountAction_addImage":
                return addImage(read(body, PhoneEntity.class));
            case "infoForPatrolAction_putInfoForPatrol":
                return putPost(read(body, GracefulEntity.class));
            case "infoForPatrolAction_getInfoForPatrols":
                return posts(read(body, GracefulEntity.Request.class));
            case "patrolAccountAction_forgetPassword":
                return forgetPassword(read(body, ForgetPasswordEntity.class));
            case "replyForInfoAction_putReplyForInfo":
                return putReply(read(body, ReplyForInfoEntity.class));
            case "replyForInfoAction_getReplyForInfos":
                return replies(read(body, ReplyForInfoEntity.Request.class));
            case "patrolAccountAction_changeInformation":
                return changeInformation(read(body, ChangeInformationEntity.class));
            case "imageAction_imageUpload":
                return new ImageEntity(storeUploads(Multipart.parse(contentType, body), "file").get(0));
            case "imageAction_imageUploadIcon":
                return new ImageEntity(storeUploads(Multipart.parse(contentType, body), "file").get(1));
            case "imageAction_changeImageName":
                return changeImageName(read(body, ImageEntity.Request.class));
            case "missionInfoAction_getMissionInfosFromPhone":
                return calendar(read(body, MissionInfoPostEntity.Request.class));
            case "missionAppointAction_putMissionAppoint":
                return putAppointment(read(body, MissionAppointEntity.class));
            case "patrolRecordAction_getPatrolRecords":
                return patrolRecords(read(body, PatrolRecordEntity.PatrolRecords.Request.class));
            case "missionAppointAction_deleteMissionAppoint":
                return deleteAppointment(read(body, MissionInfoPostEntity.RequestAppoint.class));
            case "callPoliceAction_add":
                return callPolice(read(body, CallPoliceEntity.class));
            case "infoForPatrolAction_changeInfoForPatrol":
                return changePost(read(body, GracefulEntity.class));
            case "patrolAccountAction_changePassword":
                return changePassword(read(body, ChangePasswordEntity.class));
            case "infoForPatrolAction_deleteInfoForPatrol":
                return deletePost(read(body, GracefulEntity.DeleteGraceful.class));
            case "imageAction_updateApp":
                return updateApp(read(body, ResultEntity.class));
            case "patrolUnitsAction_getUnitName":
                return workPlaces(read(body, WorkPlace.Request.class));
            case "imageAction_trafficMonitor":
                return traffic();
            case "jsonImagesAction_imageUpload":
                return new ImageListEntity(storeUploads(Multipart.parse(contentType, body), "files"));
            case "patrolRecordAction_getStatistics":
                return statistics(read(body, StatisticsEntity.Request.class));
            default:
                return null;
        }
    }

    private <T> T read(byte[] body, Class<T> type) {
        T entity = mGson.fromJson(new String(body, StandardCharsets.UTF_8), type);
        if (entity == null) throw new IllegalArgumentException("empty body, expected " + type.getSimpleName());
        return entity;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    // ---------------------------------------------------------------- accounts

    synchronized RegisterEntity.Response register(RegisterEntity entity) {
        String sid = text(entity.getPatrolSid());
        if (!sid.isEmpty()) {
            for (Account account : mAccounts.values()) {
                if (sid.equalsIgnoreCase(account.sid)) return new RegisterEntity.Response(1);
            }
        }
        String phone = text(entity.getPatrolMobile());
        if (mAccounts.containsKey(phone)) return new RegisterEntity.Response(2);
        if (mSeed.refusedWordIn(entity.getName()) != null) return new RegisterEntity.Response(5);
        SeedData.Unit unit = mSeed.unit(entity.getUnitId());
        if (phone.isEmpty() || text(entity.getPassword()).isEmpty() || unit == null) {
            return new RegisterEntity.Response(0);
        }
        Account account = new Account();
        account.patrolId = mNextPatrolId++;
        account.phone = phone;
        account.password = entity.getPassword();
        account.sid = sid;
        account.name = entity.getName();
        account.age = entity.getPatrolAge();
        account.gender = entity.getGender();
        account.community = entity.getpCommunity();
        account.workPlace = entity.getpUnitName();
        account.unitId = unit.id;
        account.approved = mSeed.workPlaces.contains(text(entity.getpUnitName()));
        mAccounts.put(phone, account);
        return new RegisterEntity.Response(account.approved ? 3 : 4);
    }

    synchronized LoginEntity.Response login(LoginEntity entity) {
        Account account = mAccounts.get(text(entity.getUsername()));
        if (account == null) return new LoginEntity.Response(1, null, null, null, 0);
        if (!account.password.equals(entity.getPassword())) return new LoginEntity.Response(2, null, null, null, 0);
        if (!account.approved) return new LoginEntity.Response(3, null, null, null, 0);
        account.token = UUID.randomUUID().toString();
        SeedData.Unit unit = mSeed.unit(account.unitId);
        SeedData.Unit top = mSeed.ancestor(account.unitId, SeedData.SUB_BUREAU);
        return new LoginEntity.Response(4, account.token, userEntity(account),
                unit == null ? "" : unit.name, top == null ? 0 : top.id);
    }

    synchronized ResultEntity forgetPassword(ForgetPasswordEntity entity) {
        Account account = mAccounts.get(text(entity.getPatrolMobile()));
        if (account == null) return new ResultEntity(2);
        boolean same = text(entity.getPatrolSid()).equalsIgnoreCase(text(account.sid))
                && text(entity.getName()).equals(text(account.name))
                && text(entity.getpCommunity()).equals(text(account.community))
                && text(entity.getpUnitName()).equals(text(account.workPlace))
                && entity.getUnitId() == account.unitId;
        if (!same) return new ResultEntity(3);
        account.password = RESET_PASSWORD;
        return new ResultEntity(1);
    }

    synchronized ResultEntity changePassword(ChangePasswordEntity entity) {
        Account account = mAccounts.get(text(entity.getPatrolMobile()));
        if (account == null) return new ResultEntity(1);
        if (!account.password.equals(entity.getOldPassword())) return new ResultEntity(2);
        if (text(entity.getNewPassword()).isEmpty()) return new ResultEntity(0);
        account.password = entity.getNewPassword();
        return new ResultEntity(3);
    }

    synchronized SuccessEntity changeInformation(ChangeInformationEntity entity) {
        Account account = mAccounts.get(text(entity.getPatrolMobile()));
        if (account == null) return new SuccessEntity(0);
        if (mSeed.refusedWordIn(entity.getName()) != null) return new SuccessEntity(5);
        String sid = text(entity.getPatrolSid());
        for (Account other : mAccounts.values()) {
            if (other != account && !sid.isEmpty() && sid.equalsIgnoreCase(other.sid)) return new SuccessEntity(0);
        }
        if (mSeed.unit(entity.getUnitId()) == null) return new SuccessEntity(0);
        account.sid = sid;
        account.name = entity.getName();
        account.age = entity.getPatrolAge();
        account.gender = entity.getGender();
        account.community = entity.getpCommunity();
        account.workPlace = entity.getpUnitName();
        account.unitId = entity.getUnitId();
        return new SuccessEntity(1);
    }

    synchronized WorkPlace workPlaces(WorkPlace.Request request) {
        String typed = text(request.getUnitName()).trim();
        List<String> list = new ArrayList<>();
        for (String name : mSeed.workPlaces) {
            if (name.contains(typed)) list.add(name);
        }
        return new WorkPlace(list);
    }

    synchronized ResultEntity addImage(PhoneEntity entity) {
        Account account = mAccounts.get(text(entity.getPhone()));
        String name = text(entity.getPhone()) + ".png";
        if (account == null || !mImages.containsKey(name)) return new ResultEntity(0);
        account.icon = name;
        return new ResultEntity(1);
    }

    private LoginEntity.UserEntity userEntity(Account account) {
        return new LoginEntity.UserEntity(account.patrolId, account.phone, account.name, account.sid,
                account.age, account.gender, account.community, account.workPlace, account.unitId);
    }

    private Account accountById(int patrolId) {
        for (Account account : mAccounts.values()) {
            if (account.patrolId == patrolId) return account;
        }
        return null;
    }

    // ---------------------------------------------------------------- units and missions

    synchronized UnitBaseEntity.Response policeStations() {
        return new UnitBaseEntity.Response(unitEntities(mSeed.ofType(SeedData.POLICE_STATION)));
    }

    synchronized UnitBaseEntity.Response communities(UnitBaseEntity.Request request) {
        return new UnitBaseEntity.Response(unitEntities(mSeed.children(request.getUnitId(), SeedData.COMMUNITY)));
    }

    /**
     * Children of a unit in the tree of sub-bureaus, police stations and police rooms
     * (communities are left out). Id 0 asks for the top layer: the sub-bureaus, with the unit
     * otherTopUnitId names first.
     */
    synchronized UnitBaseEntity.Response unitChildren(UnitBaseEntity.Request request) {
        List<SeedData.Unit> units = new ArrayList<>();
        for (SeedData.Unit unit : mSeed.children(request.getUnitId(), 0)) {
            if (unit.type != SeedData.COMMUNITY) units.add(unit);
        }
        if (request.getUnitId() == 0 && request.getOtherTopUnitId() != 0) {
            SeedData.Unit other = mSeed.unit(request.getOtherTopUnitId());
            if (other != null) {
                units.remove(other);
                units.add(0, other);
            }
        }
        return new UnitBaseEntity.Response(unitEntities(units));
    }

    /**
     * The missions of the police rooms at or under a unit, each with the room's two officers,
     * their times on today's date.
     */
    synchronized MissionInfoEntity.MissionAndPoliceResponse missionsOfUnit(MissionInfoEntity.Request request) {
        List<MissionInfoEntity.MissionAndPolice> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (SeedData.Mission mission : sortedMissions()) {
            if (!mSeed.isUnder(mission.room, request.getUnitId())) continue;
            SeedData.Unit room = mSeed.unit(mission.room);
            list.add(new MissionInfoEntity.MissionAndPolice(missionEntity(mission, today),
                    police(room, 0), police(room, 1)));
        }
        return new MissionInfoEntity.MissionAndPoliceResponse(list);
    }

    private List<SeedData.Mission> sortedMissions() {
        List<SeedData.Mission> missions = new ArrayList<>(mMissions);
        Collections.sort(missions, new Comparator<SeedData.Mission>() {
            @Override
            public int compare(SeedData.Mission a, SeedData.Mission b) {
                int c = LocalTime.parse(a.checkIn).compareTo(LocalTime.parse(b.checkIn));
                return c != 0 ? c : Integer.compare(a.id, b.id);
            }
        });
        return missions;
    }

    private SeedData.Mission mission(int id) {
        for (SeedData.Mission mission : mMissions) {
            if (mission.id == id) return mission;
        }
        return null;
    }

    private MissionInfoEntity missionEntity(SeedData.Mission mission, LocalDate day) {
        LocalDateTime checkIn = day.atTime(LocalTime.parse(mission.checkIn));
        return new MissionInfoEntity(mission.id, mission.room, T_FORM.format(checkIn),
                T_FORM.format(checkIn.plusMinutes(mission.duration)), mission.des, mission.duration,
                (byte) mission.score, mission.people, bookedCount(mission.id));
    }

    /**
     * People booked on a mission: its appointments from today on.
     */
    private int bookedCount(int missionId) {
        LocalDate today = LocalDate.now();
        int count = 0;
        for (Appointment appointment : mAppointments) {
            if (appointment.missionId == missionId && !appointment.date.isBefore(today)) count++;
        }
        return count;
    }

    private static PolicePeopleEntity police(SeedData.Unit room, int index) {
        if (room == null || room.police == null || room.police.size() <= index) return null;
        SeedData.Police police = room.police.get(index);
        return new PolicePeopleEntity(police.name, police.phone);
    }

    private UnitBaseEntity unitEntity(SeedData.Unit unit) {
        if (unit == null) return null;
        return new UnitBaseEntity(unit.id, unit.name, unit.type, unit.wifi == null ? "" : unit.wifi, unit.lat, unit.lng);
    }

    private List<UnitBaseEntity> unitEntities(List<SeedData.Unit> units) {
        List<UnitBaseEntity> list = new ArrayList<>();
        for (SeedData.Unit unit : units) list.add(unitEntity(unit));
        return list;
    }

    // ---------------------------------------------------------------- appointments

    /**
     * Books a mission for the day appointDate names (createTime's day when it is empty):
     * 1 booked; 2 the volunteer already has a booking that day; 0 failed (unknown volunteer or
     * mission, a day before today, or the mission already has the people it needs).
     */
    synchronized MissionAppointEntity.Response putAppointment(MissionAppointEntity entity) {
        Account account = accountById(entity.getPatrolId());
        SeedData.Mission mission = mission(entity.getMissionId());
        LocalDateTime when = parseTime(text(entity.getAppointDate()).isEmpty() ? entity.getCreateTime() : entity.getAppointDate());
        if (account == null || mission == null || when == null) return new MissionAppointEntity.Response(0);
        LocalDate day = when.toLocalDate();
        if (day.isBefore(LocalDate.now())) return new MissionAppointEntity.Response(0);
        for (Appointment appointment : mAppointments) {
            if (appointment.patrolId == account.patrolId && appointment.date.equals(day)) {
                return new MissionAppointEntity.Response(2);
            }
        }
        if (bookedCount(mission.id) >= mission.people) return new MissionAppointEntity.Response(0);
        Appointment appointment = new Appointment();
        appointment.appointId = mNextAppointId++;
        appointment.missionId = mission.id;
        appointment.patrolId = account.patrolId;
        appointment.date = day;
        LocalDateTime created = parseTime(entity.getCreateTime());
        appointment.createTime = created == null ? LocalDateTime.now() : created;
        mAppointments.add(appointment);
        return new MissionAppointEntity.Response(1);
    }

    synchronized SuccessEntity deleteAppointment(MissionInfoPostEntity.RequestAppoint request) {
        for (Appointment appointment : mAppointments) {
            if (appointment.appointId == request.getAppointId()) {
                mAppointments.remove(appointment);
                return new SuccessEntity(1);
            }
        }
        return new SuccessEntity(0);
    }

    /**
     * A volunteer's bookings from today on, by day: the police station, the room, the day and
     * the mission's times on that day.
     */
    synchronized MissionInfoPostEntity calendar(MissionInfoPostEntity.Request request) {
        ArrayList<MissionInfoPostEntity.MissionInfo> list = new ArrayList<>();
        Account account = mAccounts.get(text(request.getPhone()));
        if (account != null) {
            List<Appointment> appointments = new ArrayList<>();
            for (Appointment appointment : mAppointments) {
                if (appointment.patrolId == account.patrolId && !appointment.date.isBefore(LocalDate.now())) {
                    appointments.add(appointment);
                }
            }
            Collections.sort(appointments, new Comparator<Appointment>() {
                @Override
                public int compare(Appointment a, Appointment b) {
                    return a.date.compareTo(b.date);
                }
            });
            for (Appointment appointment : appointments) {
                SeedData.Mission mission = mission(appointment.missionId);
                if (mission == null) continue;
                MissionInfoEntity times = missionEntity(mission, appointment.date);
                list.add(new MissionInfoPostEntity.MissionInfo(appointment.appointId,
                        unitEntity(mSeed.ancestor(mission.room, SeedData.POLICE_STATION)),
                        unitEntity(mSeed.unit(mission.room)),
                        T_FORM.format(appointment.date.atStartOfDay()), times.checkIn, times.checkOut,
                        mission.des, mission.duration, mission.score, mission.people, times.nowPCount));
            }
        }
        return new MissionInfoPostEntity(list);
    }

    // ---------------------------------------------------------------- patrol records

    /**
     * Opens a patrol record at the sent check-in time; it counts no minutes or score until
     * sign-out. Answers the record's id, 0 for an unknown volunteer or mission.
     */
    synchronized PatrolRecordEntity.Response signIn(PatrolRecordEntity entity) {
        Account account = mAccounts.get(text(entity.patrolMobile));
        SeedData.Mission mission = mission(entity.missionId);
        if (account == null || mission == null) return new PatrolRecordEntity.Response(0);
        Record record = new Record();
        record.prId = mNextRecordId++;
        record.phone = account.phone;
        record.checkPoint = entity.checkPoint != 0 ? entity.checkPoint : mission.room;
        record.missionId = mission.id;
        LocalDateTime checkIn = parseTime(entity.checkIn);
        record.checkIn = checkIn == null ? LocalDateTime.now().withNano(0) : checkIn;
        record.notes = entity.notes;
        record.createTime = LocalDateTime.now().withNano(0);
        mRecords.add(record);
        return new PatrolRecordEntity.Response(record.prId);
    }

    /**
     * Closes a record: the minutes stayed, and the mission's score in proportion to how much of
     * the mission's duration was stayed. Answers the record's mission.
     */
    synchronized MissionInfoEntity.Response signOut(PatrolRecordEntity.SignOut signOut) {
        MissionInfoEntity.Response response = new MissionInfoEntity.Response();
        Record record = null;
        for (Record r : mRecords) {
            if (r.prId == signOut.getPrId()) record = r;
        }
        if (record == null) return response;
        LocalDateTime checkOut = parseTime(signOut.getCheckOut());
        record.checkOut = checkOut == null ? LocalDateTime.now().withNano(0) : checkOut;
        record.duration = (int) Math.max(0, Duration.between(record.checkIn, record.checkOut).toMinutes());
        SeedData.Mission mission = mission(record.missionId);
        if (mission != null) {
            int counted = Math.min(record.duration, mission.duration);
            record.gainScore = mission.duration <= 0 ? mission.score : mission.score * counted / mission.duration;
            response.getMissionInfoEntityList().add(missionEntity(mission, record.checkIn.toLocalDate()));
        }
        return response;
    }

    /** A volunteer's records, newest first, each with its police room and its mission. */
    synchronized PatrolRecordEntity.PatrolRecords patrolRecords(PatrolRecordEntity.PatrolRecords.Request request) {
        PatrolRecordEntity.PatrolRecords records = new PatrolRecordEntity.PatrolRecords();
        records.mPatrolRecords = new ArrayList<>();
        for (Record record : newestFirst(request.getUsername())) {
            PatrolRecordEntity.PatrolRecords.PatrolRecord item = new PatrolRecordEntity.PatrolRecords.PatrolRecord();
            item.mPatrolRecordEntity = new PatrolRecordEntity(record.prId, record.phone, record.checkPoint,
                    T_FORM.format(record.checkIn), record.checkOut == null ? null : T_FORM.format(record.checkOut),
                    record.duration, (byte) record.gainScore, record.missionId, record.notes,
                    T_FORM.format(record.createTime));
            item.mUnitBaseEntity = unitEntity(mSeed.unit(record.checkPoint));
            SeedData.Mission mission = mission(record.missionId);
            item.mMissionInfoEntity = mission == null ? null : missionEntity(mission, record.checkIn.toLocalDate());
            records.mPatrolRecords.add(item);
        }
        return records;
    }

    /**
     * One row per patrol record of the volunteers of the asking volunteer's police station,
     * newest first.
     */
    synchronized StatisticsEntity.Response statistics(StatisticsEntity.Request request) {
        List<StatisticsEntity> rows = new ArrayList<>();
        Account asking = mAccounts.get(text(request.getUsername()));
        if (asking != null) {
            for (Record record : newestFirst(null)) {
                Account account = mAccounts.get(record.phone);
                if (account == null || account.unitId != asking.unitId) continue;
                SeedData.Unit room = mSeed.unit(record.checkPoint);
                SeedData.Unit station = mSeed.ancestor(record.checkPoint, SeedData.POLICE_STATION);
                SeedData.Unit branch = mSeed.ancestor(record.checkPoint, SeedData.SUB_BUREAU);
                rows.add(new StatisticsEntity(branch == null ? "" : branch.name, station == null ? "" : station.name,
                        room == null ? "" : room.name, account.community, account.name,
                        T_FORM.format(record.checkIn), record.checkOut == null ? null : T_FORM.format(record.checkOut),
                        record.gainScore));
            }
        }
        return new StatisticsEntity.Response(rows);
    }

    private List<Record> newestFirst(String phone) {
        List<Record> records = new ArrayList<>();
        for (Record record : mRecords) {
            if (phone == null || phone.equals(record.phone)) records.add(record);
        }
        Collections.sort(records, new Comparator<Record>() {
            @Override
            public int compare(Record a, Record b) {
                int c = b.checkIn.compareTo(a.checkIn);
                return c != 0 ? c : Integer.compare(b.prId, a.prId);
            }
        });
        return records;
    }

    // ---------------------------------------------------------------- posts and replies

    /** Stores a post; the answer's infoId is 1 when sent, 5 when it holds a refused word, 0 when the poster is unknown. */
    synchronized ReplyForInfoEntity.Request putPost(GracefulEntity entity) {
        if (mSeed.refusedWordIn(entity.infoTitle, entity.content) != null) return new ReplyForInfoEntity.Request(5);
        if (accountById(entity.patrolId) == null) return new ReplyForInfoEntity.Request(0);
        Post post = new Post();
        post.infoId = mNextInfoId++;
        post.patrolId = entity.patrolId;
        post.title = entity.infoTitle;
        post.mainImg = entity.mainImg == null ? "" : entity.mainImg;
        post.content = entity.content;
        post.place = entity.locForBaidu;
        post.infoType = entity.infoType;
        post.notes = entity.notes;
        post.createTime = LocalDateTime.now().withNano(0);
        mPosts.add(post);
        return new ReplyForInfoEntity.Request(1);
    }

    synchronized ResultEntity changePost(GracefulEntity entity) {
        Post post = post(entity.infoId);
        if (post == null) return new ResultEntity(0);
        if (mSeed.refusedWordIn(entity.infoTitle, entity.content) != null) return new ResultEntity(5);
        post.title = entity.infoTitle;
        post.content = entity.content;
        post.mainImg = entity.mainImg == null ? "" : entity.mainImg;
        if (entity.locForBaidu != null) post.place = entity.locForBaidu;
        return new ResultEntity(1);
    }

    synchronized ResultEntity deletePost(GracefulEntity.DeleteGraceful entity) {
        Post post = post(entity.getId());
        if (post == null) return new ResultEntity(0);
        mPosts.remove(post);
        List<Reply> kept = new ArrayList<>();
        for (Reply reply : mReplies) {
            if (reply.infoId != post.infoId) kept.add(reply);
        }
        mReplies.clear();
        mReplies.addAll(kept);
        return new ResultEntity(1);
    }

    /**
     * Posts newest first. Types 3 and 4 are the asking volunteer's own posts of type 1 and 2;
     * any other type lists the posts of that type by volunteers of the police station unitId
     * (every station for 0). A pageSize of 0 answers every post, otherwise page pageNo (from 1).
     */
    synchronized GracefulEntity.Response posts(GracefulEntity.Request request) {
        List<Post> matching = new ArrayList<>();
        boolean own = request.getType() == 3 || request.getType() == 4;
        int infoType = own ? request.getType() - 2 : request.getType();
        for (Post post : mPosts) {
            Account poster = accountById(post.patrolId);
            if (post.infoType != infoType || poster == null) continue;
            if (own ? !poster.phone.equals(request.getPhone())
                    : request.getUnitId() != 0 && poster.unitId != request.getUnitId()) continue;
            matching.add(post);
        }
        Collections.sort(matching, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                int c = b.createTime.compareTo(a.createTime);
                return c != 0 ? c : Integer.compare(b.infoId, a.infoId);
            }
        });
        int from = 0;
        int to = matching.size();
        if (request.getPageSize() > 0) {
            from = Math.max(0, request.getPageNo() - 1) * request.getPageSize();
            to = Math.min(to, from + request.getPageSize());
        }
        List<GracefulEntity.Graceful> page = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Post post = matching.get(i);
            Account poster = accountById(post.patrolId);
            page.add(new GracefulEntity.Graceful(new GracefulEntity(post.infoId, post.patrolId, post.title,
                    post.mainImg, post.content, post.place, (byte) post.infoType, post.notes,
                    T_FORM.format(post.createTime)), poster.phone, poster.name));
        }
        return new GracefulEntity.Response(page);
    }

    /** Stores a reply; the answer's infoId is 1 when sent, 5 when it holds a refused word, 0 for an unknown post or volunteer. */
    synchronized ReplyForInfoEntity.Request putReply(ReplyForInfoEntity entity) {
        if (mSeed.refusedWordIn(entity.content) != null) return new ReplyForInfoEntity.Request(5);
        if (post(entity.infoId) == null || accountById(entity.patrolId) == null) return new ReplyForInfoEntity.Request(0);
        Reply reply = new Reply();
        reply.replyId = mNextReplyId++;
        reply.infoId = entity.infoId;
        reply.patrolId = entity.patrolId;
        reply.content = entity.content;
        reply.notes = entity.notes;
        reply.createTime = LocalDateTime.now().withNano(0);
        mReplies.add(reply);
        return new ReplyForInfoEntity.Request(1);
    }

    /** The replies of a post, oldest first, with each replier's name and phone. */
    synchronized ReplyForInfoEntity.Response replies(ReplyForInfoEntity.Request request) {
        List<ReplyForInfoEntity.Response.ReplyForInfo> list = new ArrayList<>();
        for (Reply reply : mReplies) {
            if (reply.infoId != request.getInfoId()) continue;
            Account account = accountById(reply.patrolId);
            list.add(new ReplyForInfoEntity.Response.ReplyForInfo(new ReplyForInfoEntity(reply.replyId,
                    reply.infoId, reply.patrolId, reply.content, reply.notes, T_FORM.format(reply.createTime)),
                    account == null ? "" : account.name, account == null ? "" : account.phone));
        }
        return new ReplyForInfoEntity.Response(list);
    }

    private Post post(int infoId) {
        for (Post post : mPosts) {
            if (post.infoId == infoId) return post;
        }
        return null;
    }

    // ---------------------------------------------------------------- images, reports, others

    /**
     * Stores each uploaded file of the form name twice: as sent under "<stamp>_big.png" and
     * shrunk under "<stamp>_small.png". Answers the names, big then small for each file.
     */
    private List<String> storeUploads(List<Multipart.Part> parts, String formName) {
        List<String> names = new ArrayList<>();
        for (Multipart.Part part : parts) {
            if (!formName.equals(part.name)) continue;
            byte[] small = shrink(part.data);
            synchronized (this) {
                long stamp = Math.max(System.currentTimeMillis(), mLastStamp + 1);
                mLastStamp = stamp;
                mImages.put(stamp + "_big.png", part.data);
                mImages.put(stamp + "_small.png", small);
                names.add(stamp + "_big.png");
                names.add(stamp + "_small.png");
            }
        }
        if (names.isEmpty()) throw new IllegalArgumentException("no file part named " + formName);
        return names;
    }

    /**
     * A copy of the image at most SMALL_SIDE pixels on its longer side, as PNG; the bytes as they
     * are when they are not an image ImageIO reads, or already small.
     */
    private static byte[] shrink(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) return data;
            int longer = Math.max(image.getWidth(), image.getHeight());
            if (longer <= SMALL_SIDE) return data;
            int width = Math.max(1, image.getWidth() * SMALL_SIDE / longer);
            int height = Math.max(1, image.getHeight() * SMALL_SIDE / longer);
            BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = small.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, width, height, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException | LinkageError e) {
            return data;
        }
    }

    /** Makes an uploaded image the volunteer's avatar "<phone>.png": 1 done, 0 unknown image or volunteer. */
    synchronized SuccessEntity changeImageName(ImageEntity.Request request) {
        byte[] image = mImages.get(text(request.getImageName()));
        Account account = mAccounts.get(text(request.getUsername()));
        if (image == null || account == null) return new SuccessEntity(0);
        account.icon = account.phone + ".png";
        mImages.put(account.icon, image);
        return new SuccessEntity(1);
    }

    /** Stores a report to the police: 1 stored, 5 it holds a refused word, 0 no description. */
    synchronized ResultEntity callPolice(CallPoliceEntity entity) {
        if (text(entity.getDescription()).trim().isEmpty()) return new ResultEntity(0);
        if (mSeed.refusedWordIn(entity.getDescription(), entity.getPlace()) != null) return new ResultEntity(5);
        Report report = new Report();
        report.reportId = mNextReportId++;
        report.place = entity.getPlace();
        report.description = entity.getDescription();
        report.phone = entity.getPatrolPhone();
        report.name = entity.getPatrolName();
        report.unitId = entity.getUnitId();
        report.createTime = LocalDateTime.now().withNano(0);
        mReports.add(report);
        return new ResultEntity(1);
    }

    /** 1 when the server's update file has a newer version code than the one sent, else 0. */
    synchronized ResultEntity updateApp(ResultEntity entity) {
        return new ResultEntity(mAppVersion > entity.getResult() ? 1 : 0);
    }

    /** The update file: a zip naming the server's version code. */
    private byte[] updateFile() throws IOException {
        int version = appVersion();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write(("versionCode=" + version + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    /**
     * Every traffic camera; places, their stream links (urlOnes) and their pages on this server
     * (urlTwos) are joined by TRAFFIC_SEPARATOR in the same order.
     */
    synchronized TrafficEntity traffic() {
        List<TrafficEntity.Traffic> list = new ArrayList<>();
        for (SeedData.Camera camera : mSeed.cameras) {
            List<String> pages = new ArrayList<>();
            for (int i = 1; i <= camera.places.size(); i++) {
                pages.add(url() + "Red/traffic/" + camera.id + "/" + i);
            }
            list.add(new TrafficEntity.Traffic(camera.id, camera.tag, join(camera.places), join(camera.links),
                    join(pages), camera.lng, camera.lat));
        }
        return new TrafficEntity(list);
    }

    /** The page of one place of a camera, "<camera id>/<place number from 1>", or null. */
    private byte[] cameraPage(String rest) {
        String[] ids = rest.split("/");
        if (ids.length != 2) return null;
        try {
            int id = Integer.parseInt(ids[0]);
            int place = Integer.parseInt(ids[1]);
            for (SeedData.Camera camera : mSeed.cameras) {
                if (camera.id != id || place < 1 || place > camera.places.size()) continue;
                String link = camera.links.get(place - 1);
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + camera.tag
                        + "</title></head><body><h1>" + camera.tag + "</h1><p>" + camera.places.get(place - 1)
                        + "</p><p><a href=\"" + link + "\">" + link + "</a></p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) builder.append(TRAFFIC_SEPARATOR);
            builder.append(part);
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------- helpers

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as the app sends it (also the T form, without seconds, or a
     * bare date); null when empty or unreadable.
     */
    static LocalDateTime parseTime(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        for (DateTimeFormatter form : READ_FORMS) {
            try {
                return LocalDateTime.parse(t, form);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        try {
            return LocalDate.parse(t).atStartOfDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
