// Stands in for the app's backend server: the state it keeps (seeded from seed.json) and the work
// behind every endpoint the app calls.
package com.melnovik.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.melnovik.backend.Backend.Req;

import static com.melnovik.backend.Backend.b64;

/**
 * In-memory state of the backend stand-in and one method per endpoint. Each method reads the
 * decoded request and answers a reply object whose top-level strings are Base64 and whose list
 * items are plain, the way the app's callers read them. Callers synchronize on the store.
 */
class Store {

    /** The app turns the item count in "pages" into pages of ten. */
    static final int PAGE_SIZE = 10;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter FULL_DAY = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);
    private static final DateTimeFormatter SALE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter SHORT_DAY = DateTimeFormatter.ofPattern("dd MMM", Locale.US);
    private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    final List<String> outbox = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> paidOrders = new HashSet<>();
    /** Absolute base of the image URLs in answers, e.g. "http://127.0.0.1:8080/img/". */
    String imgBase = "";

    private final Seed seed;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> viewers = new HashMap<>();
    private final Map<String, Integer> viewCounts = new HashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, LinkedList<String>> keywords = new HashMap<>();
    private final List<JsonObject> eventRequests = new ArrayList<>();
    private int nextUser = 1;
    private int nextOrder = 10001;
    private int nextUpload = 1;

    Store(Path seedFile) throws IOException {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        LocalDate today = LocalDate.now();
        for (Product p : seed.events) {
            p.date = p.daysFromNow == null ? null : today.plusDays(p.daysFromNow);
            products.put(p.id, p);
            for (Ticket t : p.tickets) {
                t.event = p;
                if (t.types != null) {
                    t.types.forEach(tt -> tt.ticketId = t.id);
                }
            }
        }
        for (Product b : seed.bars) {
            b.bar = true;
            b.type = "night-life";
            products.put(b.id, b);
        }
        for (User u : seed.users) {
            users.put(u.id, u);
            nextUser = Math.max(nextUser, Integer.parseInt(u.id) + 1);
        }
        for (Review r : seed.reviews) {
            r.date = today.minusDays(r.daysAgo);
            reviews.add(r);
        }
        for (Notice n : seed.notifications) {
            n.time = LocalDateTime.now().minusHours(n.hoursAgo);
            notices.add(n);
        }
    }

    String storeVersion() {
        return seed.storeVersion;
    }

    void publishVersion(String version) {
        seed.storeVersion = version;
    }

    // ---------------------------------------------------------------- users

    JsonObject register(Req r) {
        String email = r.s("email").trim();
        String mobile = r.s("mobile").trim();
        String social = r.s("social").trim();
        if (email.isEmpty()) {
            return fail("Please enter your email.");
        }
        User existing = byEmail(email);
        if (existing != null) {
            if (social.isEmpty()) {
                return fail("This email is already registered. Please login.");
            }
            // Signing in again with Google or Facebook: the account already exists.
            existing.devices.add(r.s("device_token"));
            if (existing.mobile.isEmpty() && !mobile.isEmpty() && byMobile(mobile) == null) {
                existing.mobile = mobile;
            }
            return userReply(existing).build();
        }
        if (!mobile.isEmpty() && byMobile(mobile) != null) {
            return fail("This mobile number is already registered.");
        }
        User u = newUser(r.s("name").trim(), email, mobile);
        u.password = r.s("password");
        u.social = social;
        if (!r.s("image").isEmpty()) {
            u.image = r.s("image");
        }
        u.devices.add(r.s("device_token"));
        String referCode = r.s("refer_code").trim();
        if (!referCode.isEmpty()) {
            User referrer = users.values().stream()
                    .filter(x -> x != u && referCode.equalsIgnoreCase(x.referCode)).findFirst().orElse(null);
            if (referrer != null) {
                referrer.promo += money(seed.settings.get("refer_sender_amount"));
                u.promo += money(seed.settings.get("refer_amount"));
                u.referredBy = referrer.id;
            }
        }
        return userReply(u).b("msg", "Registered successfully.").build();
    }

    JsonObject login(Req r) {
        String name = r.s("user_name").trim();
        User u = name.contains("@") ? byEmail(name) : byMobile(name);
        if (u == null) {
            return fail("This email is not registered with us.");
        }
        if (u.password == null || !u.password.equals(r.s("password"))) {
            return fail("Invalid email or password.");
        }
        String device = r.s("device_token");
        Out out = userReply(u).b("mobile", u.mobile);
        if (!u.devices.contains(device) && !u.mobile.isEmpty()) {
            // A new device is confirmed with an OTP texted to the registered mobile.
            String otp = String.valueOf(1000 + (int) (Math.random() * 9000));
            send("sms " + u.mobile + ": Your OTP is " + otp);
            out.b("otp", "YES").b("otp_value", otp);
        } else {
            u.devices.add(device);
            out.b("otp", "NO");
        }
        return out.build();
    }

    JsonObject saveDevice(Req r) {
        User u = users.get(r.s("user_name"));
        if (u == null) {
            return fail("User not found.");
        }
        u.devices.add(r.s("device_token"));
        return ok().build();
    }

    JsonObject checkLogin(Req r) {
        User u = user(r);
        boolean valid = u != null && u.devices.contains(r.s("device_token"));
        return ok().b("msg", valid ? "YES" : "NO").build();
    }

    /** Status 1 when the email is free; 0 (with the mobile) when it is registered. */
    JsonObject checkExistUser(Req r) {
        User u = byEmail(r.s("email").trim());
        if (u == null) {
            return ok().build();
        }
        return new Out().b("status", "0").b("msg", "This email is already registered.").b("mobile", u.mobile).build();
    }

    /** Status 1 when the mobile number is free. */
    JsonObject checkExistMobile(Req r) {
        String mobile = r.s("mobile").trim();
        if (mobile.isEmpty()) {
            return fail("Please enter your mobile number.");
        }
        return byMobile(mobile) == null ? ok().build() : fail("This mobile number is already registered.");
    }

    /** Status 1 when a user with this email has a mobile number. */
    JsonObject checkMobile(Req r) {
        User u = byEmail(r.s("email").trim());
        return u != null && !u.mobile.isEmpty() ? ok().build() : fail("Mobile number required.");
    }

    /** Finds or creates the account of a buyer who gave name, email and mobile at checkout. */
    JsonObject checkRegister(Req r) {
        String email = r.s("email").trim();
        String mobile = r.s("mobile").trim();
        User u = user(r);
        if (u == null) {
            u = byEmail(email);
        }
        if (u == null) {
            u = byMobile(mobile);
        }
        User owner = mobile.isEmpty() ? null : byMobile(mobile);
        if (owner != null && u != null && owner != u) {
            return fail("This mobile number is already registered.");
        }
        if (u == null) {
            if (email.isEmpty() || mobile.isEmpty()) {
                return fail("Please enter your email and mobile number.");
            }
            u = newUser(r.s("name").trim(), email, mobile);
        } else if (u.mobile.isEmpty()) {
            u.mobile = mobile;
        }
        u.devices.add(r.s("device_token"));
        return userReply(u).build();
    }

    JsonObject resetPassword(Req r) {
        User u = byEmail(r.s("email").trim());
        if (u == null) {
            return fail("This email is not registered with us.");
        }
        u.password = r.s("password");
        return ok().b("msg", "Password changed successfully.").build();
    }

    JsonObject changePassword(Req r) {
        User u = user(r);
        if (u == null) {
            return fail("Please login to continue.");
        }
        if (u.password == null || !u.password.equals(r.s("current_password"))) {
            return fail("Current password is incorrect.");
        }
        u.password = r.s("new_password");
        return ok().b("msg", "Password changed successfully.").build();
    }

    JsonObject profile(Req r) {
        User u = user(r);
        if (u == null) {
            return fail("Please login to continue.");
        }
        return ok().b("user_id", u.id).b("name", u.name).b("email", u.email).b("mobile", u.mobile)
                .b("image", image(u)).b("wallet", num(u.wallet)).b("promotional_balance", num(u.promo)).build();
    }

    JsonObject editProfile(Req r) {
        User u = user(r);
        if (u == null) {
            return fail("Please login to continue.");
        }
        String mobile = r.s("mobile").trim();
        User owner = mobile.isEmpty() ? null : byMobile(mobile);
        if (owner != null && owner != u) {
            return fail("This mobile number is already registered.");
        }
        if (!r.s("name").trim().isEmpty()) {
            u.name = r.s("name").trim();
        }
        u.mobile = mobile;
        String photo = r.raw("image");
        if (!photo.isEmpty()) {
            // The photo comes as Base64 of the JPEG bytes (not of a text).
            String name = "user_" + u.id + "_" + nextUpload++ + ".jpg";
            uploads.put(name, Base64.getMimeDecoder().decode(photo));
            u.image = imgBase + name;
        }
        return ok().b("msg", "Profile updated successfully.").b("name", u.name).b("mobile", u.mobile)
                .b("image", image(u)).build();
    }

    JsonObject refer(Req r) {
        User u = user(r);
        if (u == null) {
            return fail("Please login to continue.");
        }
        return ok().b("code", u.referCode).b("sender_amount", seed.settings.get("refer_sender_amount"))
                .b("amount", seed.settings.get("refer_amount")).build();
    }

    // ---------------------------------------------------------------- messages

    JsonObject sendOtp(Req r) {
        String mobile = r.s("mobile").trim();
        if (mobile.isEmpty() || r.s("otp").isEmpty()) {
            return fail("Mobile number not found.");
        }
        send("sms " + mobile + ": Your OTP is " + r.s("otp"));
        return ok().b("msg", "OTP sent.").build();
    }

    JsonObject sendBulkSms(Req r) {
        JsonArray list = r.list("list");
        if (list.size() == 0) {
            return fail("Please select contacts.");
        }
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            send("sms " + plain(c, "mobile") + ": " + plain(c, "msg"));
        }
        return ok().b("msg", "Invitation sent.").build();
    }

    JsonObject sendContactMail(Req r) {
        send("mail " + seed.settings.get("company_email") + ": " + r.s("subject") + " from " + r.s("name")
                + " <" + r.s("email") + ">: " + r.s("msg"));
        return ok().b("msg", "Thank you, we will get back to you soon.").build();
    }

    JsonObject sendVenueDetail(Req r) {
        Product p = products.get(r.s("id"));
        String mobile = r.s("mobile").trim();
        if (p == null || mobile.isEmpty()) {
            return fail("Venue not found.");
        }
        String when = p.date == null ? "" : " on " + DAY.format(p.date) + " " + p.time;
        send("sms " + mobile + ": " + p.name + when + " at " + p.address.replace(":", ","));
        return ok().build();
    }

    JsonObject saveCreateEvents(Req r) {
        if (r.s("name").isEmpty() || r.s("email").isEmpty() || r.s("mobile").isEmpty()) {
            return fail("Please fill in all the fields.");
        }
        JsonObject request = new JsonObject();
        for (String key : new String[]{"name", "email", "mobile", "description", "date", "role", "cat_id"}) {
            request.addProperty(key, r.s(key));
        }
        eventRequests.add(request);
        send("mail " + seed.settings.get("company_email") + ": New event request from " + r.s("name")
                + " (" + r.s("role") + ", " + r.s("mobile") + ") for " + r.s("date") + ": " + r.s("description"));
        return ok().b("msg", "Thank you! Our team will contact you shortly.").build();
    }

    // ---------------------------------------------------------------- places and lists

    JsonObject cities(Req r) {
        JsonArray all = new JsonArray();
        JsonArray top = new JsonArray();
        for (City c : seed.cities) {
            JsonObject item = item("id", c.id, "city_name", c.name, "image", img("city_" + c.id));
            all.add(item);
            if (c.highlighted) {
                top.add(item);
            }
        }
        return ok().a("cities", all).a("highlighted_cities", top).a("search_cities", all).build();
    }

    JsonObject autoSelectCity(Req r) {
        double lat = number(r.s("source_lat"));
        double lng = number(r.s("source_long"));
        if (lat == 0 && lng == 0) {
            return fail("Location not available.");
        }
        City near = seed.cities.stream().min(Comparator.comparingDouble(c -> km(lat, lng, c.lat, c.lng))).get();
        return ok().b("city_id", near.id).b("city_name", near.name).build();
    }

    JsonObject listCategory(Req r) {
        JsonArray list = new JsonArray();
        for (Category c : seed.categories) {
            list.add(item("id", c.id, "cat_id", c.id, "cat_name", c.name));
        }
        return ok().a("categories", list).build();
    }

    JsonObject occasionCheck(Req r) {
        Occasion o = seed.occasions.stream().filter(x -> x.active).findFirst().orElse(null);
        if (o == null) {
            return fail("No occasion running.");
        }
        return ok().b("occasion_id", o.id).b("occasion_name", o.name).b("occasion_logo", img("occasion_" + o.id)).build();
    }

    JsonObject info(Req r) {
        String page = r.s("page");
        String id = r.s("id");
        String content = seed.info.get(page);
        if (page.equals("offer_terms") && !id.isEmpty()) {
            Promo p = find(seed.promoCodes, x -> x.id.equals(id));
            content = p != null ? p.terms : content;
        } else if (page.startsWith("discount_") && !id.isEmpty()) {
            DiscountCard d = find(seed.discountCards, x -> x.id.equals(id));
            if (d != null) {
                content = page.equals("discount_terms") ? d.terms : d.description;
            }
        }
        if (content == null) {
            return fail("No data found.");
        }
        Out out = ok().b("content", content);
        if (page.equals("contact")) {
            out.b("address", seed.settings.get("company_address")).b("email", seed.settings.get("company_email"))
                    .b("mobile", seed.settings.get("company_mobile"));
        }
        return out.build();
    }

    JsonObject banners(Req r) {
        JsonArray list = new JsonArray();
        for (Banner b : banners(r.cityId())) {
            JsonObject item = new JsonObject();
            item.addProperty("id", b64(b.id));
            item.addProperty("image", b64(img("banner_" + b.id)));
            item.addProperty("priority", b64(b.priority));
            item.addProperty("target", b.target);
            item.addProperty("target_id", b.targetId);
            item.addProperty("target_name", b.targetName);
            list.add(item);
        }
        return ok().a("banner_img_name", list).build();
    }

    JsonObject home(Req r) {
        String city = r.cityId();
        JsonArray sections = new JsonArray();
        JsonArray bannerItems = new JsonArray();
        for (Banner b : banners(city)) {
            bannerItems.add(item("id", b.targetId, "title", b.targetName, "subtitle", "", "image", img("banner_" + b.id),
                    "key", "banner", "target_key", b.target, "multi_ticket", ""));
        }
        sections.add(section("", "banner", "", "", bannerItems));
        List<Product> upcoming = events(city);
        JsonArray trending = new JsonArray();
        upcoming.stream().sorted(Comparator.comparingInt(this::popularity).reversed()).limit(6)
                .forEach(p -> trending.add(homeItem(p)));
        sections.add(section("", "trending", "", "Trending near you", trending));
        for (Category c : seed.categories) {
            JsonArray items = new JsonArray();
            upcoming.stream().filter(p -> p.categories.contains(c.id)).limit(6).forEach(p -> items.add(homeItem(p)));
            sections.add(section(c.id, "category", c.name, c.name, items));
        }
        JsonArray offers = new JsonArray();
        for (Promo p : seed.promoCodes) {
            offers.add(item("id", p.id, "title", p.title, "subtitle", p.code, "image", img("offer_" + p.id),
                    "key", "promocode", "target_key", "", "multi_ticket", ""));
        }
        sections.add(section("", "offers", "", "Offers for you", offers));
        JsonArray specials = new JsonArray();
        for (Occasion o : seed.occasions) {
            if (o.active) {
                specials.add(item("id", o.id, "title", o.name, "subtitle", "", "image", img("occasion_" + o.id),
                        "key", "occasion", "target_key", "", "multi_ticket", ""));
            }
        }
        sections.add(section("", "occasion", "", "Specials", specials));
        JsonArray cards = new JsonArray();
        for (DiscountCard d : seed.discountCards) {
            cards.add(item("id", d.id, "title", d.name, "subtitle", "", "image", img("discountcard_" + d.id),
                    "key", "discountcard", "target_key", "", "multi_ticket", ""));
        }
        sections.add(section("", "discountcards", "", "Discount cards", cards));
        JsonArray gifts = new JsonArray();
        for (GiftCard g : seed.giftCards) {
            gifts.add(item("id", g.id, "title", g.name, "subtitle", "", "image", img("giftcard_" + g.id),
                    "key", "giftcard", "target_key", "", "multi_ticket", ""));
        }
        sections.add(section("", "giftcards", "", "Gift cards", gifts));
        JsonArray first = new JsonArray();
        JsonArray second = new JsonArray();
        for (Category c : seed.categories) {
            ("first".equals(c.list) ? first : second).add(item("id", c.id, "name", c.name, "image", img("category_" + c.id)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", b64("1"));
        out.add("home_sections", sections);
        out.add("catlistfirst", first);
        out.add("catlistsecond", second);
        return out;
    }

    JsonObject listEvents(Req r) {
        String category = r.s("category");
        List<Product> list = events(r.cityId()).stream()
                .filter(p -> category.isEmpty() || p.categories.contains(category)).collect(Collectors.toList());
        if (r.s("filter").equalsIgnoreCase("YES")) {
            LocalDate from = null;
            LocalDate to = null;
            LocalDate today = LocalDate.now();
            switch (r.s("day")) {
                case "today":
                    from = today;
                    to = today;
                    break;
                case "tomorrow":
                    from = today.plusDays(1);
                    to = from;
                    break;
                case "this_week":
                    from = today;
                    to = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                    break;
                case "this_month":
                    from = today;
                    to = today.with(TemporalAdjusters.lastDayOfMonth());
                    break;
                default:
                    from = isoDate(r.s("from_date"));
                    to = isoDate(r.s("to_date"));
            }
            if (from != null || to != null) {
                LocalDate start = from != null ? from : today;
                LocalDate end = to != null ? to : start.plusDays(60);
                list.removeIf(p -> !happensBetween(p, start, end));
            }
            sortByPrice(list, r.s("price"));
        }
        return eventPage(list, r);
    }

    JsonObject listSpecialEvents(Req r) {
        String occasion = r.s("occasion_id");
        return eventPage(events(r.cityId()).stream().filter(p -> p.occasions.contains(occasion))
                .collect(Collectors.toList()), r);
    }

    JsonObject listTrendingEvents(Req r) {
        return eventPage(events(r.cityId()).stream().sorted(Comparator.comparingInt(this::popularity).reversed())
                .collect(Collectors.toList()), r);
    }

    JsonObject listCatPopularEvents(Req r) {
        String category = r.s("cat_id");
        return eventPage(events(r.cityId()).stream().filter(p -> p.categories.contains(category))
                .sorted(Comparator.comparingInt(this::popularity).reversed()).collect(Collectors.toList()), r);
    }

    JsonObject listFavouriteEvents(Req r) {
        String viewer = viewer(r);
        return eventPage(seed.events.stream().filter(p -> likes.getOrDefault(p.id, Set.of()).contains(viewer))
                .collect(Collectors.toList()), r);
    }

    JsonObject listSearchedEvents(Req r) {
        String keyword = r.s("keyword").trim();
        if (keyword.isEmpty()) {
            return fail("Please enter a keyword.");
        }
        rememberKeyword(r.s("device_token"), keyword);
        String k = keyword.toLowerCase(Locale.US);
        return eventPage(events(r.cityId()).stream().filter(p -> searchText(p).contains(k))
                .collect(Collectors.toList()), r);
    }

    JsonObject listPopular(Req r) {
        String viewer = viewer(r);
        List<Product> upcoming = events(r.cityId());
        JsonArray categories = new JsonArray();
        for (Category c : seed.categories) {
            JsonArray items = new JsonArray();
            upcoming.stream().filter(p -> p.categories.contains(c.id))
                    .sorted(Comparator.comparingInt(this::popularity).reversed()).limit(5)
                    .forEach(p -> items.add(productItem(p, viewer)));
            if (items.size() > 0) {
                JsonObject cat = item("id", c.id, "cat_id", c.id, "cat_name", c.name);
                cat.add("products", items);
                categories.add(cat);
            }
        }
        JsonArray banners = new JsonArray();
        List<Banner> shown = banners(r.cityId());
        for (Banner b : shown) {
            JsonObject item = new JsonObject();
            item.addProperty("id", b64(b.targetId));
            item.addProperty("banner_image", b64(img("banner_" + b.id)));
            item.addProperty("priority", b64(b.priority));
            item.addProperty("target", b64(b.target));
            item.addProperty("target_name", b.targetName);
            banners.add(item);
        }
        Out out = ok().a("categories", categories).a("banners", banners);
        if (!shown.isEmpty()) {
            Banner b = shown.get(0);
            out.b("id", b.targetId).b("target", b.target).b("target_name", b.targetName)
                    .b("banner_image", img("banner_" + b.id));
        }
        return out.build();
    }

    JsonObject listProducts(Req r) {
        String viewer = viewer(r);
        JsonArray items = new JsonArray();
        events(r.cityId()).forEach(p -> items.add(productItem(p, viewer)));
        JsonArray words = new JsonArray();
        for (String k : keywords.getOrDefault(r.s("device_token"), new LinkedList<>())) {
            words.add(item("keyword", k));
        }
        return ok().a("products", items).a("searched_keywords", words).build();
    }

    JsonObject listNightlife(Req r) {
        return barPage(bars(r.cityId()), r, true);
    }

    JsonObject listFilteredNightlife(Req r) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement e : r.list("filters")) {
            wanted.add(plain(e.getAsJsonObject(), "filter_id"));
        }
        List<Product> list = bars(r.cityId());
        if (!wanted.isEmpty()) {
            list.removeIf(b -> b.filters.stream().noneMatch(wanted::contains));
        }
        return barPage(list, r, false);
    }

    JsonObject listDeals(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (DealCollection d : seed.dealCollections) {
            items.add(item("deal_id", d.id, "deal_name", d.name, "deal_heading", d.heading, "deal_image",
                    img("deal_" + d.id), "deal_type", d.type, "discount", d.discount));
        }
        return page(ok(), "deals", items, r.page()).build();
    }

    JsonObject listDealProducts(Req r) {
        DealCollection d = find(seed.dealCollections, x -> x.id.equals(r.s("deal_id")));
        if (d == null) {
            return fail("Deal not found.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : d.products) {
            Product p = products.get(id);
            if (p != null && (p.bar || isUpcoming(p))) {
                items.add(item("id", p.id, "product_name", p.name, "discount", d.discount, "image", img(imageName(p)),
                        "event_type", p.type));
            }
        }
        return page(ok(), "deals", items, r.page()).build();
    }

    JsonObject offers(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (Promo p : seed.promoCodes) {
            JsonObject o = item("id", p.id, "title", p.title, "description", p.description, "promocode", p.code,
                    "validity", DAY.format(LocalDate.now().plusDays(p.validDays)));
            o.addProperty("enable", p.validDays >= 0);
            items.add(o);
        }
        return page(ok(), "offers", items, r.page()).build();
    }

    JsonObject promoCodeDetails(Req r) {
        Promo p = find(seed.promoCodes, x -> x.id.equals(r.s("id")));
        if (p == null) {
            return fail("Offer not found.");
        }
        // The caller loads the image as it comes, without decoding it.
        return ok().b("id", p.id).b("title", p.title).b("description", p.description).b("terms", p.terms)
                .p("image", img("offer_" + p.id)).build();
    }

    JsonObject giftCards(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (GiftCard g : seed.giftCards) {
            items.add(item("id", g.id, "name", g.name, "image", img("giftcard_" + g.id),
                    "discount", "Get <b>" + g.discount + "%</b> off"));
        }
        return page(ok(), "gifts", items, r.page()).build();
    }

    JsonObject discountCards(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (DiscountCard d : seed.discountCards) {
            items.add(item("id", d.id, "deal_id", d.id, "deal_name", d.name, "deal_image", img("discountcard_" + d.id),
                    "deal_description", d.description, "deal_terms", d.terms));
        }
        return page(ok(), "deals", items, r.page()).build();
    }

    JsonObject notification(Req r) {
        String city = r.s("city_id");
        User u = user(r);
        List<JsonObject> items = notices.stream()
                .filter(n -> n.user == null ? n.city == null || n.city.isEmpty() || city.isEmpty()
                        || city.equals("0") || n.city.equals(city) : u != null && n.user.equals(u.id))
                .sorted(Comparator.comparing((Notice n) -> n.time).reversed())
                .map(n -> item("title", n.title, "subject", n.subject, "time", STAMP.format(n.time),
                        "image", img("notification_" + n.key), "key", n.key, "name", n.name, "target_id", n.targetId))
                .collect(Collectors.toList());
        return page(ok(), "notifications", items, r.page()).build();
    }

    JsonObject notificationDetail(Req r) {
        Notice n = find(notices, x -> x.id.equals(r.s("id")));
        if (n == null) {
            return fail("Notification not found.");
        }
        return ok().b("title", n.title).b("description", n.description).build();
    }

    JsonObject deepLink(Req r) {
        String link = r.s("link");
        String path = link.replaceFirst("^[a-z]+://", "").replaceFirst("^[^/]*", "");
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        String first = parts.length > 0 ? parts[0].toLowerCase(Locale.US) : "";
        String id = parts.length > 1 ? parts[1] : "";
        Out out = ok();
        switch (first) {
            case "event":
            case "product":
                Product p = products.get(id);
                if (p == null || p.bar) {
                    return fail("Link not found.");
                }
                return out.b("key", "product").b("id", p.id).b("name", p.name).build();
            case "category":
                Category c = find(seed.categories, x -> x.id.equals(id));
                return c == null ? fail("Link not found.") : out.b("key", "Category").b("id", c.id).b("name", c.name).build();
            case "occasion":
                Occasion o = find(seed.occasions, x -> x.id.equals(id));
                return o == null ? fail("Link not found.") : out.b("key", "occasion").b("id", o.id).b("name", o.name).build();
            case "city":
                City city = find(seed.cities, x -> x.id.equals(id) || x.name.equalsIgnoreCase(id));
                return city == null ? fail("Link not found.") : out.b("key", "city").b("id", city.id).b("name", city.name).build();
            case "info":
                return List.of("terms", "privacy", "about", "contact").contains(id)
                        ? out.b("key", id).b("name", id).build() : fail("Link not found.");
            case "booking_history":
            case "bookings":
                return out.b("key", "booking_history").b("name", "Booking History").build();
            case "favorite":
            case "favourites":
            case "favorites":
                return out.b("key", "favorite").b("name", "Favourites").build();
            case "transaction":
            case "transactions":
                return out.b("key", "transaction").b("name", "Transactions").build();
            case "wallet":
                return out.b("key", "wallet").b("name", "Wallet").build();
            case "terms":
            case "privacy":
            case "about":
            case "contact":
                return out.b("key", first).b("name", first).build();
            default:
                return fail("Link not found.");
        }
    }

    // ---------------------------------------------------------------- likes, views, reviews

    JsonObject like(Req r) {
        Product p = products.get(r.s("product_id"));
        if (p == null) {
            return fail("No data found.");
        }
        String viewer = viewer(r);
        Set<String> set = likes.computeIfAbsent(p.id, k -> new HashSet<>());
        if (!set.remove(viewer)) {
            set.add(viewer);
        }
        // The callers show this count as it comes.
        return ok().p("interestcount", String.valueOf(interestCount(p))).build();
    }

    JsonObject view(Req r) {
        Product p = products.get(r.s("product_id"));
        if (p == null) {
            return fail("No data found.");
        }
        viewers.computeIfAbsent(p.id, k -> new HashSet<>()).add(viewer(r));
        viewCounts.merge(p.id, 1, Integer::sum);
        return ok().build();
    }

    JsonObject reviewWrite(Req r) {
        Product p = products.get(r.s("product_id"));
        User u = user(r);
        if (p == null || u == null) {
            return fail(u == null ? "Please login to continue." : "No data found.");
        }
        double rating = number(r.s("rating"));
        if (rating <= 0) {
            return fail("Please rate the event.");
        }
        if (reviews.stream().anyMatch(x -> x.product.equals(p.id) && u.id.equals(x.userId))) {
            return fail("You have already reviewed this.");
        }
        Review review = new Review();
        review.product = p.id;
        review.userId = u.id;
        review.user = u.name;
        review.rating = num(rating);
        review.review = r.s("review");
        review.date = LocalDate.now();
        reviews.add(review);
        Out out = ok().b("msg", "Review submitted successfully.");
        reviewSummary(out, p, u);
        return out.build();
    }

    JsonObject reviewList(Req r) {
        String id = r.s("product_id");
        List<JsonObject> items = reviewsOf(id).stream().map(this::reviewItem).collect(Collectors.toList());
        int from = Math.min(items.size(), (r.page() - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        items.subList(from, Math.min(items.size(), from + PAGE_SIZE)).forEach(list::add);
        return ok().a("reviews", list).b("page", String.valueOf(items.size())).build();
    }

    // ---------------------------------------------------------------- details

    JsonObject eventDetail(Req r) {
        Product p = products.get(r.s("product_id"));
        if (p == null || p.bar) {
            return fail("Event not found.");
        }
        User u = user(r);
        String viewer = viewer(r);
        Out out = ok().b("product_id", p.id).b("product_name", p.name).b("event_type", p.type)
                .b("description", p.description).b("terms", p.terms).b("city", cityName(p.city))
                .b("address", p.address).b("image", img(imageName(p))).b("url", shareUrl(p))
                .b("amount", startingAmount(p)).b("ticket_type", p.tickets.get(0).type)
                .b("sold", available(p) ? "0" : "1")
                .b("interested", likes.getOrDefault(p.id, Set.of()).contains(viewer) ? "YES" : "NO")
                .b("interest_count", String.valueOf(interestCount(p)))
                .b("ticket_day_skip", p.ticketDaySkip == null ? "0" : p.ticketDaySkip);
        if (p.date != null) {
            out.b("from_date", FULL_DAY.format(p.date)).b("from_time", p.time);
        } else {
            out.b("from_date", "Open " + p.openDays.stream().map(d -> cap(d).substring(0, 3))
                    .collect(Collectors.joining(", "))).b("from_time", p.openingTime);
        }
        JsonArray tickets = new JsonArray();
        for (Ticket t : p.tickets) {
            tickets.add(item("ticket_id", t.id, "ticket_name", t.name, "ticket_type", t.type,
                    "amount", num(ticketFrom(t)), "multiple", t.multiple, "city_id", p.city,
                    "cityname", cityName(p.city), "date", p.date == null ? "" : DAY.format(p.date),
                    "venue", p.address.replace(":", ",")));
        }
        JsonArray artists = new JsonArray();
        for (String a : p.artists) {
            // The caller shows artist names as they come.
            artists.add(item("artist_name", a));
        }
        reviewSummary(out, p, u);
        return out.a("tickets", tickets).a("artists", artists).build();
    }

    JsonObject nightlifeDetails(Req r) {
        Product b = products.get(r.s("id"));
        if (b == null || !b.bar) {
            return fail("Venue not found.");
        }
        User u = user(r);
        Out out = ok().b("product_id", b.id).b("product_name", b.name).b("event_type", b.type)
                .b("description", b.description).b("address", b.address).b("city", cityName(b.city))
                .b("mobile", b.mobile).b("image", img(imageName(b))).b("url", shareUrl(b)).b("offer_note", b.offerNote)
                .b("rating", rating(b)).b("interest_count", String.valueOf(interestCount(b)))
                .b("interested", likes.getOrDefault(b.id, Set.of()).contains(viewer(r)) ? "1" : "0");
        double lat = number(r.s("source_lat"));
        double lng = number(r.s("source_long"));
        if (lat != 0 || lng != 0) {
            out.b("distance", distance(lat, lng, b));
        }
        JsonArray deals = new JsonArray();
        for (Deal d : b.deals) {
            deals.add(item("deal_id", d.id, "id", d.id, "deal_name", d.name, "deal_amount", d.amount,
                    "deal_description", d.description, "deal_terms", d.terms, "discount", d.discount, "qty", "1"));
        }
        reviewSummary(out, b, u);
        return out.a("deals", deals).build();
    }

    JsonObject adventureDateDetails(Req r) {
        Ticket t = ticket(r.s("ticket_id"));
        if (t == null || t.event.date != null) {
            return fail("Ticket not found.");
        }
        Product p = t.event;
        Out out = ok().b("product_id", p.id).b("product_name", p.name)
                .b("ticket_day_skip", p.ticketDaySkip == null ? "0" : p.ticketDaySkip);
        for (String day : WEEK) {
            boolean open = p.openDays.contains(day);
            out.b(day, open ? "1" : "0").b(day + "_amount", open ? num(ticketFrom(t)) : "")
                    .b(day + "_opening_time", open ? p.openingTime : "");
        }
        return out.build();
    }

    JsonObject getTickets(Req r) {
        Ticket t = ticket(r.s("ticket_id"));
        if (t == null || t.types == null) {
            return fail("Tickets not found.");
        }
        Product p = t.event;
        String date = r.s("date");
        if (p.date == null && !date.isEmpty()) {
            LocalDate day = shortDate(date);
            if (day == null || !p.openDays.contains(day.getDayOfWeek().name().toLowerCase(Locale.US))) {
                return fail("Tickets are not available on this date.");
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (TicketType tt : t.types) {
            JsonObject o = item("id", tt.id, "name", tt.name, "description", tt.description, "ticket_type", tt.type,
                    "amount", tt.amount, "discount_type", tt.discountType, "discount_amount", tt.discountAmount,
                    "min_qty", String.valueOf(tt.min), "max_qty", String.valueOf(tt.max),
                    "total_qty", String.valueOf(tt.total - tt.sold), "sold", tt.sold >= tt.total ? "1" : "0",
                    "ticket_start_date", SALE.format(now.plusDays(tt.startDays)),
                    "ticket_end_date", SALE.format(now.plusDays(tt.endDays)));
            o.addProperty("promo", tt.promo);
            list.add(o);
        }
        Out out = ok().b("form", p.form.isEmpty() ? "0" : "1");
        String[][] fields = {{"name", "form_name"}, {"dob", "form_dob"}, {"email", "form_email"},
                {"mobile", "form_mobile"}, {"gender", "form_gender"}, {"emergency_name", "form_emergency_name"},
                {"emergency_mobile", "form_emergency_mobile"}, {"tshirt_size", "form_t_shirt_size"},
                {"organization_name", "form_organization_name"}, {"team_name", "form_team_name"},
                {"coach_name", "form_coach_name"}};
        for (String[] f : fields) {
            out.b(f[1], p.form.contains(f[0]) ? "1" : "0");
        }
        return out.a("get_tickets", list).build();
    }

    JsonObject bookingDetails(Req r) {
        Product p = products.get(r.s("product_id"));
        Ticket t = ticket(r.s("ticket_id"));
        if (p == null || t == null || t.event != p) {
            return fail("Ticket not found.");
        }
        Out out = buyer(ok(), user(r)).b("id", t.id).b("product_name", p.name).b("ticket_name", p.name)
                .b("ticket_type_name", t.name).b("description", p.description)
                .b("amount", num(ticketFrom(t))).b("gst", p.gst).b("internet_handling_fee", p.fee)
                .b("internet_handling_fee_type", p.feeType).b("deal_discount", p.dealDiscount);
        if (t.types == null) {
            int left = t.total - t.sold;
            out.b("min_qty", String.valueOf(Math.min(t.min, Math.max(left, 0)))).b("max_qty", String.valueOf(t.max))
                    .b("total_qty", String.valueOf(left)).b("sold", left <= 0 ? "1" : "0");
        } else {
            out.b("min_qty", "1").b("max_qty", "10").b("total_qty", String.valueOf(
                    t.types.stream().mapToInt(x -> x.total - x.sold).sum())).b("sold", "0");
        }
        if (p.date != null) {
            out.b("date", DAY.format(p.date)).b("time", p.time);
        }
        return out.build();
    }

    JsonObject nightlifeBookingDetails(Req r) {
        Product b = products.get(r.s("product_id"));
        Deal d = b == null ? null : find(b.deals, x -> x.id.equals(r.s("deal_id")));
        if (d == null) {
            return fail("Deal not found.");
        }
        return buyer(ok(), user(r)).b("id", d.id).b("product_name", b.name).b("ticket_name", d.name)
                .b("deal_amount", d.amount).b("deal_discount", "0").b("gst", b.gst)
                .b("internet_handling_fee", b.fee).b("internet_handling_fee_type", b.feeType).build();
    }

    JsonObject giftCardDetail(Req r) {
        GiftCard g = find(seed.giftCards, x -> x.id.equals(r.s("id")));
        if (g == null) {
            return fail("Gift card not found.");
        }
        User u = user(r);
        JsonArray amounts = new JsonArray();
        for (Value v : g.values) {
            amounts.add(item("individual_id", v.id, "amount", v.amount, "melnovik_amount", v.melnovikAmount,
                    "price", v.amount, "discount", g.discount, "cashback", "0"));
        }
        return ok().b("id", g.id).b("name", g.name).b("image", img("giftcard_" + g.id)).b("combo", g.combo)
                .b("partner_gift_name", g.partnerName).b("melnovik_gift_name", g.melnovikName)
                .b("discount_type", g.discountType).b("discount", g.discount)
                .b("user_name", u == null ? "" : u.name).a("amounts", amounts).build();
    }

    /** The app calls this "giftcard_book" to price the chosen gift card values before paying. */
    JsonObject giftCardBook(Req r) {
        GiftCard g = find(seed.giftCards, x -> x.id.equals(r.s("product_id")));
        if (g == null) {
            return fail("Gift card not found.");
        }
        double total = 0;
        for (JsonElement e : r.list("details")) {
            Value v = find(g.values, x -> x.id.equals(plain(e.getAsJsonObject(), "amount_id")));
            if (v == null) {
                return fail("Please choose a gift card value.");
            }
            total += money(v.amount) * Math.max(1, (int) number(plain(e.getAsJsonObject(), "quantity")));
        }
        return buyer(ok(), user(r)).b("id", g.id).b("product_name", g.name).b("deal_amount", num(total))
                .b("deal_discount", "0").b("gst", "0").b("internet_handling_fee", "0")
                .b("internet_handling_fee_type", "fixed").build();
    }

    JsonObject discountCardDetail(Req r) {
        DiscountCard d = find(seed.discountCards, x -> x.id.equals(r.s("id")));
        if (d == null) {
            return fail("Discount card not found.");
        }
        User u = user(r);
        JsonArray amounts = new JsonArray();
        for (Value v : d.values) {
            amounts.add(item("individual_id", v.id, "amount", v.amount, "melnovik_amount", v.amount,
                    "price", v.price, "discount", v.discount, "cashback", v.cashback));
        }
        return ok().b("id", d.id).b("name", d.name).b("image", img("discountcard_" + d.id))
                .b("description", d.description).b("terms", d.terms)
                .b("user_name", u == null ? "" : u.name).b("email", u == null ? "" : u.email)
                .b("mobile", u == null ? "" : u.mobile).b("wallet_amount", u == null ? "0" : num(u.wallet))
                .a("amounts", amounts).build();
    }

    // ---------------------------------------------------------------- promo codes

    JsonObject fetchPromo(Req r) {
        Promo p = promo(r.s("promo_code"));
        if (p == null) {
            return fail("Invalid promo code.");
        }
        double amount = number(r.s("amount"));
        String error = promoError(p, products.get(r.s("product_id")), amount);
        if (error != null) {
            return fail(error);
        }
        double discount = promoDiscount(p, amount);
        return ok().b("msg", "Promo code applied.").b("amount", num(amount - discount)).b("cashback", p.cashback)
                .b("discount", p.value).b("discount_type", p.type).b("discount_amount", num(discount)).build();
    }

    // ---------------------------------------------------------------- bookings

    JsonObject book(Req r) {
        Product p = products.get(r.s("product_id"));
        if (p == null || p.bar) {
            return fail("Event not found.");
        }
        if (!available(p)) {
            return fail("Sorry, this event is sold out.");
        }
        Order o = newOrder(r, "event", p);
        o.ticketId = r.s("ticket_id");
        for (JsonElement e : r.list("details")) {
            String id = plain(e.getAsJsonObject(), "id");
            int qty = (int) number(plain(e.getAsJsonObject(), "qty"));
            Line line = new Line();
            line.qty = qty;
            Ticket t = ticket(id);
            TicketType tt = t == null ? ticketType(id) : null;
            if (t != null && t.event == p && t.types == null) {
                line.ticket = t;
                line.name = t.name;
                line.unit = money(t.amount);
                if (qty < t.min || qty > t.max || qty > t.total - t.sold) {
                    return fail("Only " + Math.max(0, t.total - t.sold) + " tickets left for " + t.name + ".");
                }
            } else if (tt != null && ticket(tt.ticketId).event == p) {
                line.type = tt;
                line.name = tt.name;
                line.unit = typePrice(tt);
                if (qty < tt.min || qty > tt.max || qty > tt.total - tt.sold) {
                    return fail("Only " + Math.max(0, tt.total - tt.sold) + " tickets left for " + tt.name + ".");
                }
            } else {
                return fail("Ticket not found.");
            }
            o.lines.add(line);
        }
        if (o.lines.isEmpty()) {
            return fail("Please select a ticket.");
        }
        String date = r.s("date");
        if (!date.isEmpty()) {
            o.date = date;
        }
        o.cancellable = o.lines.stream().allMatch(l -> (l.ticket != null ? l.ticket : ticket(l.type.ticketId)).cancellable);
        o.attendees = r.list("form_details");
        price(o, p.gst, p.fee, p.feeType);
        return ok().b("booking_id", o.id).build();
    }

    JsonObject nightlifeBook(Req r) {
        Product b = products.get(r.s("product_id"));
        if (b == null || !b.bar) {
            return fail("Venue not found.");
        }
        Order o = newOrder(r, "nightlife", b);
        o.date = DAY.format(LocalDate.now());
        o.time = "";
        o.cancellable = true;
        for (JsonElement e : r.list("deal")) {
            Deal d = find(b.deals, x -> x.id.equals(plain(e.getAsJsonObject(), "deal_id")));
            if (d == null) {
                return fail("Deal not found.");
            }
            Line line = new Line();
            line.name = d.name;
            line.unit = money(d.amount);
            line.qty = Math.max(1, (int) number(plain(e.getAsJsonObject(), "qty")));
            o.lines.add(line);
        }
        if (o.lines.isEmpty()) {
            return fail("Please select a deal.");
        }
        price(o, b.gst, b.fee, b.feeType);
        return ok().b("booking_id", o.id).build();
    }

    /** The app calls this "giftcard_booking_details" to book the gift card. */
    JsonObject giftCardBooking(Req r) {
        GiftCard g = find(seed.giftCards, x -> x.id.equals(r.s("product_id")));
        if (g == null) {
            return fail("Gift card not found.");
        }
        Order o = newOrder(r, "giftcard", null);
        o.productId = g.id;
        o.productName = g.name;
        o.image = img("giftcard_" + g.id);
        o.date = r.s("delivery_date");
        for (JsonElement e : r.list("detail")) {
            Value v = find(g.values, x -> x.id.equals(plain(e.getAsJsonObject(), "amount_id")));
            if (v == null) {
                return fail("Please choose a gift card value.");
            }
            Line line = new Line();
            line.name = g.name + " worth " + num(money(v.amount) + money(v.melnovikAmount));
            line.unit = money(v.amount); // a combo's Melnovik part comes on top for free
            line.qty = Math.max(1, (int) number(plain(e.getAsJsonObject(), "quantity")));
            o.lines.add(line);
        }
        if (o.lines.isEmpty()) {
            return fail("Please choose a gift card value.");
        }
        o.gift = new String[]{r.s("sender_name"), r.s("recipient_name"), r.s("mobile"), r.s("email"), r.s("msg")};
        price(o, "0", "0", "fixed");
        return ok().b("booking_id", o.id).build();
    }

    JsonObject bookDiscountCard(Req r) {
        DiscountCard d = find(seed.discountCards, x -> x.id.equals(r.s("id")));
        Value v = d == null ? null : find(d.values, x -> x.id.equals(r.s("individual_id")));
        if (v == null) {
            return fail("Please choose a discount card.");
        }
        Order o = newOrder(r, "discountcard", null);
        o.productId = d.id;
        o.productName = d.name;
        o.image = img("discountcard_" + d.id);
        o.name = r.s("name");
        o.email = r.s("email");
        o.mobile = r.s("mobile");
        o.card = v;
        Line line = new Line();
        line.name = d.name + " worth " + v.amount;
        line.unit = money(v.price);
        line.qty = 1;
        o.lines.add(line);
        price(o, "0", "0", "fixed");
        return ok().b("booking_id", o.id).build();
    }

    JsonObject orderStatus(Req r) {
        Order o = orders.get(r.s("txn_id"));
        if (o == null || o.kind.equals("wallet")) {
            return fail("Booking not found.");
        }
        if (o.status.equals("cancelled")) {
            return fail("This booking is cancelled.");
        }
        if (!o.status.equals("confirmed")) {
            record(o, r.s("status"), r);
        }
        return ok().b("msg", o.status.equals("confirmed") ? "Booking confirmed." : "Payment " + o.status + ".")
                .b("booking_id", o.id).build();
    }

    JsonObject bookDiscountStatus(Req r) {
        return orderStatus(r);
    }

    JsonObject addMoney(Req r) {
        User u = user(r);
        if (u == null) {
            return fail("Please login to continue.");
        }
        double amount = number(r.s("amount"));
        if (amount < 100) {
            return fail("Minimum 100 can be added.");
        }
        Order o = newOrder(r, "wallet", null);
        o.productName = "Money added to wallet";
        o.image = img("wallet");
        Line line = new Line();
        line.name = "Wallet top-up";
        line.unit = amount;
        line.qty = 1;
        o.lines.add(line);
        price(o, "0", "0", "fixed");
        return ok().b("name", u.name).b("email", u.email).b("mobile", u.mobile).b("txn_id", o.id)
                .b("amount", num(amount)).b("product_name", o.productName).build();
    }

    JsonObject addMoneyStatus(Req r) {
        Order o = orders.get(r.s("txn_id"));
        if (o == null || !o.kind.equals("wallet")) {
            return fail("Transaction not found.");
        }
        User u = users.get(o.userId);
        if (!o.status.equals("confirmed")) {
            String status = r.s("status");
            if (status.equalsIgnoreCase("success")) {
                o.status = "confirmed";
                o.paid = o.grandTotal;
                u.wallet += o.grandTotal;
            } else {
                o.status = status.equalsIgnoreCase("pending") ? "pending" : "failure";
            }
        }
        return ok().b("msg", o.status.equals("confirmed") ? "Money added to your wallet." : "Payment " + o.status + ".")
                .b("wallet_amount", num(u.wallet)).build();
    }

    JsonObject listBookedEvents(Req r) {
        String owner = viewer(r);
        List<JsonObject> items = ordersOf(owner).stream().filter(o -> o.kind.equals("event") || o.kind.equals("nightlife"))
                .map(o -> item("booking_id", o.id, "txn_id", o.id, "product_name", o.productName, "city", o.city,
                        "time", (o.date + " " + o.time).trim(), "amount", String.valueOf(o.grandTotal), "status", o.status,
                        "image", o.image))
                .collect(Collectors.toList());
        return page(ok(), "booked_events", items, r.page()).build();
    }

    JsonObject transactions(Req r) {
        String owner = viewer(r);
        List<JsonObject> items = ordersOf(owner).stream()
                .map(o -> item("booking_id", o.id, "txn_id", o.id, "product_name", o.productName, "city", o.city,
                        "time", STAMP.format(o.created), "amount", String.valueOf(o.grandTotal), "status", o.status,
                        "image", o.image))
                .collect(Collectors.toList());
        return page(ok(), "booked_events", items, r.page()).build();
    }

    JsonObject bookedEventDetail(Req r) {
        Order o = orders.get(r.s("booking_id"));
        if (o == null || !owns(r, o)) {
            return fail("Booking not found.");
        }
        User u = users.get(o.userId);
        boolean past = o.eventDay != null && o.eventDay.isBefore(LocalDate.now());
        boolean open = o.status.equals("pending") || o.status.equals("failure");
        JsonArray tickets = new JsonArray();
        for (Line l : o.lines) {
            tickets.add(item("ticket_name", l.name, "ticket_qty", String.valueOf(l.qty), "ticket_amount", num(l.unit),
                    "ticket_total", num(l.unit * l.qty)));
        }
        return ok().b("booking_id", o.id).b("booked_status", o.status).b("pay_now", open && !past ? "1" : "0")
                .b("cancellable", cancellable(o) ? "1" : "0").b("expired", past ? "0" : "1")
                .b("qr_code", o.status.equals("confirmed") ? img("qr_" + o.id) : "")
                .b("product_id", o.productId).b("product_name", o.productName).b("name", o.name)
                .b("email", o.email).b("mobile", o.mobile).b("wallet", u == null ? "0" : num(u.wallet))
                .b("gst", num(o.gstRate)).b("gst_amount", num(o.gstAmount))
                .b("grand_total", String.valueOf(o.grandTotal)).a("tickets", tickets).build();
    }

    JsonObject cancel(Req r) {
        Order o = orders.get(r.s("booking_id"));
        if (o == null || !owns(r, o)) {
            return fail("Booking not found.");
        }
        if (!cancellable(o)) {
            return fail("This booking cannot be cancelled.");
        }
        o.status = "cancelled";
        for (Line l : o.lines) {
            if (l.ticket != null) {
                l.ticket.sold -= l.qty;
            } else if (l.type != null) {
                l.type.sold -= l.qty;
            }
        }
        User u = users.get(o.userId);
        double refund = o.paid + o.walletUsed;
        if (u != null) {
            u.wallet += refund;
            u.promo += o.promoUsed;
        }
        return ok().b("msg", u == null || refund == 0 ? "Booking cancelled."
                : "Booking cancelled. " + num(refund) + " refunded to your wallet.").b("booking_id", o.id)
                .b("booked_status", o.status).build();
    }

    // ---------------------------------------------------------------- Paytm

    JsonObject generateChecksum(Req r) {
        if (r.raw("MID").isEmpty() || r.raw("ORDER_ID").isEmpty()) {
            return fail("MID and ORDER_ID are required.");
        }
        JsonObject original = new JsonObject();
        original.addProperty("ORDER_ID", r.raw("ORDER_ID"));
        original.addProperty("payt_STATUS", "1");
        original.addProperty("CHECKSUMHASH", checksum(r.body()));
        JsonObject checksum = new JsonObject();
        checksum.add("original", original);
        return ok().a("paytm_checksum", checksum).build();
    }

    /** Paytm's own status format, in plain text: RESPCODE "01" only for a paid order. */
    JsonObject txnStatus(JsonObject data) {
        String orderId = plain(data, "ORDERID");
        JsonObject fields = new JsonObject();
        fields.addProperty("MID", plain(data, "MID"));
        fields.addProperty("ORDER_ID", orderId);
        JsonObject out = new JsonObject();
        out.addProperty("ORDERID", orderId);
        if (!checksum(fields).equals(plain(data, "CHECKSUMHASH"))) {
            out.addProperty("STATUS", "TXN_FAILURE");
            out.addProperty("RESPCODE", "330");
            out.addProperty("RESPMSG", "Checksum provided is invalid");
        } else if (paidOrders.contains(orderId)) {
            out.addProperty("STATUS", "TXN_SUCCESS");
            out.addProperty("RESPCODE", "01");
            out.addProperty("RESPMSG", "Txn Success");
        } else {
            out.addProperty("STATUS", "PENDING");
            out.addProperty("RESPCODE", "402");
            out.addProperty("RESPMSG", "Payment not received");
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers: users

    private User user(Req r) {
        String id = r.userId();
        return id.isEmpty() ? null : users.get(id);
    }

    /** Whose likes, favourites and bookings: the user, or the device of a guest. */
    private String viewer(Req r) {
        User u = user(r);
        return u != null ? u.id : "device:" + r.deviceId();
    }

    private User byEmail(String email) {
        return email.isEmpty() ? null : find(users.values(), u -> email.equalsIgnoreCase(u.email));
    }

    private User byMobile(String mobile) {
        return mobile.isEmpty() ? null : find(users.values(), u -> mobile.equals(u.mobile));
    }

    private User newUser(String name, String email, String mobile) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.name = name;
        u.email = email;
        u.mobile = mobile;
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        u.referCode = (letters.length() > 4 ? letters.substring(0, 4) : letters) + u.id;
        users.put(u.id, u);
        return u;
    }

    private Out userReply(User u) {
        return ok().b("user_id", u.id).b("name", u.name).b("email", u.email).b("image", image(u));
    }

    private String image(User u) {
        return u.image != null && !u.image.isEmpty() ? u.image : img("user_" + u.id);
    }

    /** Name, email, mobile and balances of the buyer, empty for a guest. */
    private Out buyer(Out out, User u) {
        return out.b("name", u == null ? "" : u.name).b("email", u == null ? "" : u.email)
                .b("mobile", u == null ? "" : u.mobile).b("wallet_amount", u == null ? "0" : num(u.wallet))
                .b("promo_balance", u == null ? "0" : num(u.promo))
                .b("promo_percentage", seed.settings.get("promo_percentage"));
    }

    private void send(String message) {
        outbox.add(message);
        System.out.println("[backend] " + message);
    }

    // ---------------------------------------------------------------- helpers: products

    /** Upcoming events (not bars) of the city, soonest first; every city when none is set. */
    private List<Product> events(String city) {
        boolean known = seed.cities.stream().anyMatch(c -> c.id.equals(city));
        return seed.events.stream().filter(p -> !known || p.city.equals(city)).filter(this::isUpcoming)
                .sorted(Comparator.comparing(this::nextDay)).collect(Collectors.toList());
    }

    private List<Product> bars(String city) {
        boolean known = seed.cities.stream().anyMatch(c -> c.id.equals(city));
        return seed.bars.stream().filter(b -> !known || b.city.equals(city)).collect(Collectors.toList());
    }

    private boolean isUpcoming(Product p) {
        return p.date == null || !p.date.isBefore(LocalDate.now());
    }

    /** The event day, or the next open day of a venue that opens on weekdays. */
    private LocalDate nextDay(Product p) {
        if (p.date != null) {
            return p.date;
        }
        LocalDate day = LocalDate.now().plusDays(p.ticketDaySkip == null ? 0 : Integer.parseInt(p.ticketDaySkip));
        for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
            if (p.openDays.contains(day.getDayOfWeek().name().toLowerCase(Locale.US))) {
                return day;
            }
        }
        return day;
    }

    private boolean happensBetween(Product p, LocalDate from, LocalDate to) {
        if (p.date != null) {
            return !p.date.isBefore(from) && !p.date.isAfter(to);
        }
        for (LocalDate d = from; !d.isAfter(to) && d.isBefore(from.plusDays(8)); d = d.plusDays(1)) {
            if (p.openDays.contains(d.getDayOfWeek().name().toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    private void sortByPrice(List<Product> list, String price) {
        switch (price) {
            case "low_to_high":
                list.sort(Comparator.comparingDouble(this::minAmount));
                break;
            case "high_to_low":
                list.sort(Comparator.comparingDouble(this::minAmount).reversed());
                break;
            case "free":
                list.removeIf(p -> minAmount(p) > 0);
                break;
            case "popular":
                list.sort(Comparator.comparingInt(this::popularity).reversed());
                break;
            default:
                break;
        }
    }

    private String searchText(Product p) {
        StringBuilder text = new StringBuilder(p.name).append(' ').append(p.description).append(' ').append(p.address);
        p.artists.forEach(a -> text.append(' ').append(a));
        p.categories.forEach(c -> text.append(' ').append(categoryName(c)));
        return text.toString().toLowerCase(Locale.US);
    }

    private void rememberKeyword(String device, String keyword) {
        LinkedList<String> list = keywords.computeIfAbsent(device, k -> new LinkedList<>());
        list.removeIf(keyword::equalsIgnoreCase);
        list.addFirst(keyword);
        while (list.size() > 10) {
            list.removeLast();
        }
    }

    private int popularity(Product p) {
        return interestCount(p) + viewCount(p);
    }

    private int interestCount(Product p) {
        return p.likes + likes.getOrDefault(p.id, Set.of()).size();
    }

    private int viewCount(Product p) {
        return p.views + viewCounts.getOrDefault(p.id, 0);
    }

    private double ticketFrom(Ticket t) {
        return t.types == null ? money(t.amount) : t.types.stream().mapToDouble(this::typePrice).min().orElse(0);
    }

    private double minAmount(Product p) {
        return p.tickets.stream().mapToDouble(this::ticketFrom).min().orElse(0);
    }

    private String startingAmount(Product p) {
        if (p.tickets.stream().allMatch(t -> "2".equals(t.type))) {
            return "free";
        }
        if (p.tickets.stream().allMatch(t -> "3".equals(t.type))) {
            return "rsvp";
        }
        return num(minAmount(p));
    }

    private boolean severalPrices(Product p) {
        return p.tickets.size() > 1 || p.tickets.stream().anyMatch(t -> t.types != null && t.types.size() > 1);
    }

    /** Price of a ticket type after its own discount, which applies when promo is 0. */
    private double typePrice(TicketType t) {
        int amount = (int) money(t.amount);
        int discount = (int) money(t.discountAmount);
        if (t.promo != 0 || discount == 0) {
            return amount;
        }
        // Whole rupees, as the ticket screen works the price out.
        return "percentage".equalsIgnoreCase(t.discountType) ? amount - amount * discount / 100
                : Math.max(0, amount - discount);
    }

    private boolean available(Product p) {
        return p.tickets.stream().anyMatch(t -> t.types == null ? t.sold < t.total
                : t.types.stream().anyMatch(x -> x.sold < x.total));
    }

    private Ticket ticket(String id) {
        for (Product p : seed.events) {
            for (Ticket t : p.tickets) {
                if (t.id.equals(id)) {
                    return t;
                }
            }
        }
        return null;
    }

    private TicketType ticketType(String id) {
        for (Product p : seed.events) {
            for (Ticket t : p.tickets) {
                if (t.types != null) {
                    for (TicketType tt : t.types) {
                        if (tt.id.equals(id)) {
                            return tt;
                        }
                    }
                }
            }
        }
        return null;
    }

    private String imageName(Product p) {
        return (p.bar ? "bar_" : "event_") + p.id;
    }

    private String shareUrl(Product p) {
        return seed.settings.get("share_url") + (p.bar ? "bar/" : "event/") + p.id;
    }

    private String cityName(String id) {
        City c = find(seed.cities, x -> x.id.equals(id));
        return c == null ? "" : c.name;
    }

    private String categoryName(String id) {
        Category c = find(seed.categories, x -> x.id.equals(id));
        return c == null ? "" : c.name;
    }

    private List<Banner> banners(String city) {
        return seed.banners.stream().filter(b -> b.city == null || b.city.isEmpty() || b.city.equals(city))
                .collect(Collectors.toList());
    }

    private String distance(double lat, double lng, Product b) {
        return String.format(Locale.US, "%.1f km", km(lat, lng, b.lat, b.lng));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String rating(Product p) {
        List<Review> list = reviewsOf(p.id);
        if (list.isEmpty()) {
            return p.rating == null ? "0" : p.rating;
        }
        return String.format(Locale.US, "%.1f", list.stream().mapToDouble(x -> number(x.rating)).average().orElse(0));
    }

    private List<Review> reviewsOf(String productId) {
        return reviews.stream().filter(x -> x.product.equals(productId))
                .sorted(Comparator.comparing((Review x) -> x.date).reversed()).collect(Collectors.toList());
    }

    private JsonObject reviewItem(Review x) {
        return item("user", x.user, "user_image", img(x.userId == null ? "reviewer_" + x.user : "user_" + x.userId),
                "review", x.review, "rating", x.rating, "entry_date", DAY.format(x.date));
    }

    /** Count, percentage (average rating out of 5), the latest three reviews and whether the user wrote one. */
    private void reviewSummary(Out out, Product p, User u) {
        List<Review> list = reviewsOf(p.id);
        double average = list.stream().mapToDouble(x -> number(x.rating)).average().orElse(0);
        JsonArray latest = new JsonArray();
        list.stream().limit(3).forEach(x -> latest.add(reviewItem(x)));
        out.b("review_count", String.valueOf(list.size()))
                .b("review_total_percentage", String.valueOf(Math.round(average * 20)))
                .b("user_review_status", u != null && list.stream().anyMatch(x -> u.id.equals(x.userId)) ? "YES" : "NO")
                .a("reviews", latest);
    }

    // ---------------------------------------------------------------- helpers: list items

    private JsonObject eventPage(List<Product> list, Req r) {
        String viewer = viewer(r);
        List<JsonObject> items = list.stream().map(p -> eventItem(p, viewer)).collect(Collectors.toList());
        return page(ok(), "event", items, r.page()).build();
    }

    private JsonObject eventItem(Product p, String viewer) {
        LocalDate day = nextDay(p);
        JsonObject o = item("product_id", p.id, "product_name", p.name, "city", cityName(p.city),
                "date", day.format(DateTimeFormatter.ofPattern("dd", Locale.US)),
                "month", day.format(DateTimeFormatter.ofPattern("MMM", Locale.US)), "image", img(imageName(p)),
                "url", shareUrl(p), "starting_amount", startingAmount(p), "multi_ticket", severalPrices(p) ? "1" : "0",
                "interested", likes.getOrDefault(p.id, Set.of()).contains(viewer) ? "YES" : "NO",
                "interest_count", String.valueOf(interestCount(p)),
                "view", viewers.getOrDefault(p.id, Set.of()).contains(viewer) ? "YES" : "NO",
                "view_count", String.valueOf(viewCount(p)));
        JsonArray cats = new JsonArray();
        p.categories.forEach(c -> cats.add(item("cat_name", categoryName(c))));
        o.add("cats", cats);
        return o;
    }

    private JsonObject productItem(Product p, String viewer) {
        return item("product_id", p.id, "product_name", p.name, "city", cityName(p.city), "image", img(imageName(p)),
                "url", shareUrl(p), "starting_amount", startingAmount(p), "multi_ticket", severalPrices(p) ? "1" : "0",
                "interested", likes.getOrDefault(p.id, Set.of()).contains(viewer) ? "YES" : "NO",
                "view", viewers.getOrDefault(p.id, Set.of()).contains(viewer) ? "YES" : "NO");
    }

    private JsonObject homeItem(Product p) {
        return item("id", p.id, "title", p.name, "subtitle", startingAmount(p), "image", img(imageName(p)),
                "key", "product", "target_key", "", "multi_ticket", severalPrices(p) ? "1" : "0");
    }

    private JsonObject section(String id, String type, String title, String heading, JsonArray items) {
        JsonObject o = item("id", id, "type", type, "title", title, "heading", heading);
        o.add("home_list", items);
        return o;
    }

    private JsonObject barPage(List<Product> list, Req r, boolean withFilters) {
        double lat = number(r.s("source_lat"));
        double lng = number(r.s("source_long"));
        boolean located = lat != 0 || lng != 0;
        if (located) {
            list.sort(Comparator.comparingDouble(b -> km(lat, lng, b.lat, b.lng)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Product b : list) {
            items.add(item("id", b.id, "product_name", b.name, "address", b.address,
                    "distance", located ? distance(lat, lng, b) : "",
                    "deal", b.deals.size() + (b.deals.size() == 1 ? " deal" : " deals"),
                    "starting_amount", b.deals.stream().map(d -> money(d.amount)).min(Double::compare).map(Store::num).orElse(""),
                    "rating", rating(b), "image", img(imageName(b)), "interest_count", String.valueOf(interestCount(b))));
        }
        Out out = page(ok(), "bars", items, r.page());
        if (withFilters) {
            JsonArray filters = new JsonArray();
            seed.filters.forEach(f -> filters.add(item("filter_id", f.id, "filter_name", f.name)));
            out.a("filters", filters);
        }
        return out.build();
    }

    /** One page of ten items; "pages" carries the total item count, as the app expects. */
    private Out page(Out out, String key, List<JsonObject> items, int page) {
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        items.subList(from, Math.min(items.size(), from + PAGE_SIZE)).forEach(list::add);
        return out.a(key, list).b("pages", String.valueOf(items.size()));
    }

    // ---------------------------------------------------------------- helpers: orders

    private Order newOrder(Req r, String kind, Product p) {
        Order o = new Order();
        o.id = "MN" + nextOrder++;
        o.kind = kind;
        User u = user(r);
        o.userId = u == null ? null : u.id;
        o.owner = viewer(r);
        o.name = u == null ? "" : u.name;
        o.email = u == null ? "" : u.email;
        o.mobile = u == null ? "" : u.mobile;
        o.created = LocalDateTime.now();
        if (p != null) {
            o.productId = p.id;
            o.productName = p.name;
            o.city = cityName(p.city);
            o.image = img(imageName(p));
            o.eventDay = p.date;
            o.date = p.date == null ? "" : DAY.format(p.date);
            o.time = p.time;
        }
        orders.put(o.id, o);
        return o;
    }

    /** Subtotal of the lines, GST and the internet handling fee; the total is in whole rupees. */
    private void price(Order o, String gst, String fee, String feeType) {
        o.subtotal = o.lines.stream().mapToDouble(l -> l.unit * l.qty).sum();
        o.gstRate = money(gst);
        o.gstAmount = Math.round(o.subtotal * o.gstRate) / 100.0;
        o.fee = o.subtotal == 0 ? 0 : "fixed".equalsIgnoreCase(feeType) ? money(fee) : o.subtotal * money(fee) / 100;
        o.grandTotal = Math.round(o.subtotal + o.gstAmount + o.fee);
    }

    /** Records a payment answer: success confirms and takes promo code, promo balance and wallet into account. */
    private void record(Order o, String status, Req r) {
        if (!status.equalsIgnoreCase("success")) {
            o.status = status.equalsIgnoreCase("pending") ? "pending" : "failure";
            o.gateway = r.s("payment_gateway");
            return;
        }
        User u = users.get(o.userId);
        double due = o.grandTotal;
        Promo promo = r.s("is_promo").equals("1") ? promo(r.s("promo_code")) : null;
        if (promo != null && promoError(promo, products.get(o.productId), due) == null) {
            o.promoCode = promo.code;
            o.promoDiscount = promoDiscount(promo, due);
            o.cashback = money(promo.cashback);
            due -= o.promoDiscount;
        }
        if (u != null) {
            double promoCap = due * money(seed.settings.get("promo_percentage")) / 100;
            o.promoUsed = Math.max(0, Math.min(Math.min(number(r.s("promo_deduction")), u.promo), promoCap));
            due -= o.promoUsed;
            u.promo -= o.promoUsed;
            o.walletUsed = Math.max(0, Math.min(Math.min(number(r.s("wallet_deduction")), u.wallet), due));
            due -= o.walletUsed;
            u.wallet -= o.walletUsed;
            u.promo += o.cashback;
            if (o.card != null) {
                u.promo += money(o.card.cashback);
            }
        }
        o.paid = Math.max(0, due);
        o.gateway = r.s("payment_gateway");
        o.status = "confirmed";
        for (Line l : o.lines) {
            if (l.ticket != null) {
                l.ticket.sold += l.qty;
            } else if (l.type != null) {
                l.type.sold += l.qty;
            }
        }
        if (o.gift != null) {
            send("mail " + o.gift[3] + ": " + o.gift[0] + " sent you a " + o.productName + " worth "
                    + num(o.subtotal) + " for " + o.date + ": " + o.gift[4]);
            send("sms " + o.gift[2] + ": " + o.gift[1] + ", you have received a " + o.productName
                    + " from " + o.gift[0] + ". Check your email.");
        }
        if (u != null) {
            Notice n = new Notice();
            n.id = "order_" + o.id;
            n.user = u.id;
            n.title = "Booking confirmed";
            n.subject = o.productName + ": booking " + o.id + " is confirmed.";
            n.description = "<p>" + n.subject + "</p>";
            n.key = "booking";
            n.name = o.productName;
            n.targetId = o.id;
            n.time = LocalDateTime.now();
            notices.add(n);
        }
    }

    private boolean cancellable(Order o) {
        return o.status.equals("confirmed") && o.cancellable && o.eventDay != null
                && o.eventDay.isAfter(LocalDate.now());
    }

    private boolean owns(Req r, Order o) {
        return o.owner.equals(viewer(r));
    }

    private List<Order> ordersOf(String owner) {
        List<Order> list = orders.values().stream().filter(o -> o.owner.equals(owner)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private Promo promo(String code) {
        return find(seed.promoCodes, x -> x.code.equalsIgnoreCase(code.trim()));
    }

    /** Why the code does not apply, or null when it does. */
    private String promoError(Promo p, Product product, double amount) {
        if (p.validDays < 0) {
            return p.code + " has expired.";
        }
        if (amount < money(p.minAmount)) {
            return "Minimum booking value for " + p.code + " is " + p.minAmount + ".";
        }
        if (!p.categories.isEmpty() && (product == null || product.categories.stream().noneMatch(p.categories::contains))) {
            return p.code + " is not valid for this booking.";
        }
        return null;
    }

    private double promoDiscount(Promo p, double amount) {
        double value = money(p.value);
        double discount = "percentage".equalsIgnoreCase(p.type) ? amount * value / 100 : value;
        if (money(p.maxDiscount) > 0) {
            discount = Math.min(discount, money(p.maxDiscount));
        }
        return Math.round(Math.min(discount, amount) * 100) / 100.0;
    }

    /** SHA-256 hex of the request's fields in key order, standing in for Paytm's checksum. */
    private static String checksum(JsonObject fields) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                sorted.put(e.getKey(), e.getValue().getAsString());
            }
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.join("|", sorted.values()).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers: values

    private String img(String name) {
        return imgBase + name + ".png";
    }

    static String num(double d) {
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.format(Locale.US, "%.2f", d).replaceAll("0$", "");
    }

    private static double money(String s) {
        return number(s);
    }

    private static double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate isoDate(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A "dd MMM" day (as the date picker sends it) on or after today. */
    private static LocalDate shortDate(String s) {
        try {
            MonthDay md = MonthDay.parse(s.trim(), SHORT_DAY);
            LocalDate day = md.atYear(LocalDate.now().getYear());
            return day.isBefore(LocalDate.now()) ? day.plusYears(1) : day;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String plain(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static <T> T find(Iterable<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** A list item: plain string values from key, value pairs. */
    private static JsonObject item(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return o;
    }

    private static Out ok() {
        return new Out().b("status", "1");
    }

    private static JsonObject fail(String msg) {
        return new Out().b("status", "0").b("msg", msg).build();
    }

    /** A reply under construction: b() adds a Base64 string, p() a plain one, a() any element. */
    static final class Out {
        private final JsonObject o = new JsonObject();

        Out b(String key, String value) {
            if (value != null) {
                o.addProperty(key, b64(value));
            }
            return this;
        }

        Out p(String key, String value) {
            if (value != null) {
                o.addProperty(key, value);
            }
            return this;
        }

        Out a(String key, JsonElement value) {
            o.add(key, value);
            return this;
        }

        JsonObject build() {
            return o;
        }
    }

    // ---------------------------------------------------------------- state classes

    static class Seed {
        String storeVersion;
        Map<String, String> settings;
        Map<String, String> info;
        List<City> cities;
        List<Category> categories;
        List<Occasion> occasions;
        List<Filter> filters;
        List<Product> events;
        List<Product> bars;
        List<DealCollection> dealCollections;
        List<Promo> promoCodes;
        List<GiftCard> giftCards;
        List<DiscountCard> discountCards;
        List<Banner> banners;
        List<Notice> notifications;
        List<Review> reviews;
        List<User> users;
    }

    static class City {
        String id;
        String name;
        double lat;
        double lng;
        boolean highlighted;
    }

    static class Category {
        String id;
        String name;
        String list;
    }

    static class Occasion {
        String id;
        String name;
        boolean active;
    }

    static class Filter {
        String id;
        String name;
    }

    /** An event, adventure, amusement park or (with bar set) a nightlife venue. */
    static class Product {
        String id;
        String name;
        String type;
        String city;
        String address;
        String description;
        String terms;
        String time;
        String gst = "0";
        String fee = "0";
        String feeType = "fixed";
        String ticketDaySkip;
        /** Percent off the tickets that the booking screen offers as a deal; "0" for none. */
        String dealDiscount = "0";
        String openingTime;
        String mobile;
        String rating;
        String offerNote;
        Integer daysFromNow;
        double lat;
        double lng;
        int views;
        int likes;
        List<String> categories = new ArrayList<>();
        List<String> occasions = new ArrayList<>();
        List<String> artists = new ArrayList<>();
        List<String> filters = new ArrayList<>();
        List<String> openDays = new ArrayList<>();
        List<String> form = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>();
        List<Deal> deals = new ArrayList<>();
        transient boolean bar;
        transient LocalDate date;
    }

    /** A ticket of an event: priced itself (single) or through its types (multiple = "1"). */
    static class Ticket {
        String id;
        String name;
        String type;
        String amount;
        String multiple;
        int min = 1;
        int max = 10;
        int total;
        boolean cancellable;
        List<TicketType> types;
        transient int sold;
        transient Product event;
    }

    static class TicketType {
        String id;
        String name;
        String description;
        String type;
        String amount;
        String discountType;
        String discountAmount;
        int promo;
        int min = 1;
        int max = 10;
        int total;
        int startDays;
        int endDays;
        transient int sold;
        transient String ticketId;
    }

    static class Deal {
        String id;
        String name;
        String amount;
        String discount;
        String description;
        String terms;
    }

    static class DealCollection {
        String id;
        String name;
        String heading;
        String type;
        String discount;
        List<String> products;
    }

    static class Promo {
        String id;
        String code;
        String title;
        String description;
        String terms;
        String type;
        String value;
        String minAmount;
        String maxDiscount;
        String cashback;
        /** Days from today that the code stays valid; below 0 it has expired. */
        int validDays;
        List<String> categories = new ArrayList<>();
    }

    static class GiftCard {
        String id;
        String name;
        String partnerName;
        String melnovikName;
        String discountType;
        String discount;
        String combo;
        List<Value> values;
    }

    static class DiscountCard {
        String id;
        String name;
        String description;
        String terms;
        List<Value> values;
    }

    /** A value of a gift or discount card. */
    static class Value {
        String id;
        String amount;
        String melnovikAmount;
        String price;
        String discount;
        String cashback;
    }

    static class Banner {
        String id;
        String priority;
        String target;
        String targetId;
        String targetName;
        String city;
    }

    static class Notice {
        String id;
        String title;
        String subject;
        String description;
        String key;
        String name;
        String targetId;
        String city;
        String user;
        int hoursAgo;
        transient LocalDateTime time;
    }

    static class Review {
        String product;
        String user;
        String userId;
        String rating;
        String review;
        int daysAgo;
        transient LocalDate date;
    }

    static class User {
        String id;
        String name;
        String email;
        String mobile = "";
        String password;
        String image;
        String referCode;
        String social;
        double wallet;
        double promo;
        transient String referredBy;
        transient Set<String> devices = new HashSet<>();
    }

    /** A booking, card purchase or wallet top-up, with its price and payment. */
    static class Order {
        String id;
        String kind;
        String userId;
        String owner;
        String productId = "";
        String productName = "";
        String ticketId;
        String name;
        String email;
        String mobile;
        String city = "";
        String date = "";
        String time = "";
        String image = "";
        String status = "pending";
        String gateway;
        String promoCode;
        String[] gift;
        Value card;
        JsonArray attendees;
        LocalDate eventDay;
        LocalDateTime created;
        List<Line> lines = new ArrayList<>();
        double subtotal;
        double gstRate;
        double gstAmount;
        double fee;
        double promoDiscount;
        double promoUsed;
        double walletUsed;
        double cashback;
        double paid;
        long grandTotal;
        boolean cancellable;
    }

    static class Line {
        String name;
        int qty;
        double unit;
        Ticket ticket;
        TicketType type;
    }
}
