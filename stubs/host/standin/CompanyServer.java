/*
 * Stand-in for the company's server, which cannot be had here. It is not that server: a small
 * HTTP server on 127.0.0.1 that keeps each company's records in memory (seeded from a JSON file
 * it is given), answers the app's online reads in the shapes the app parses (dates as
 * /Date(milliseconds)/), applies its offline posts row by row by DbStatus, keeps uploaded task
 * images and serves them back, imports posted contacts, records login status, and has a billing
 * endpoint that answers unpaid unless whoever runs it decides otherwise through `payment`.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class CompanyServer {

	/** The record lists of a company, parents before the rows that point at them. */
	static final String[] LISTS = { "Admins", "ProjectManagers", "Vendors", "Projects", "ProjectLocations", "Tasks",
			"TaskNotes", "TaskImages", "ProjectUsers", "TaskUsers", "TeamUsers", "Users" };
	/** Row list, its field, and the list whose ID that field holds. */
	static final String[][] REFERENCES = { { "ProjectLocations", "ProjectID", "Projects" },
			{ "Tasks", "ProjectID", "Projects" }, { "Tasks", "LocationID", "ProjectLocations" },
			{ "TaskNotes", "TaskID", "Tasks" }, { "TaskImages", "TaskID", "Tasks" },
			{ "ProjectUsers", "ProjectID", "Projects" }, { "ProjectUsers", "PMID", "ProjectManagers" },
			{ "TaskUsers", "TaskID", "Tasks" }, { "TaskUsers", "Vendor", "Vendors" },
			{ "TeamUsers", "TaskID", "Tasks" } };
	static final String[] DATES = { "RegisterDate", "RegisteredDate", "DueDate" };
	static final String[] DATE_FORMATS = { "MM/dd/yyyy HH:mm:ss", "MM-dd-yyyy HH:mm:ss", "MM/dd/yyyy" };

	/** Decides a payment request; unpaid unless replaced. */
	public volatile Predicate<JsonObject> payment = request -> false;
	/** The last payment request the billing endpoint received. */
	public volatile JsonObject lastPayment;

	private final Map<Integer, JsonObject> companies = new LinkedHashMap<>();
	private final Map<Integer, String> loginStatus = new ConcurrentHashMap<>();
	private final Path images;
	private final HttpServer http;

	public CompanyServer(Path seed) throws IOException {
		images = Files.createTempDirectory("company-images");
		JsonArray seeded = JsonParser.parseString(Files.readString(seed)).getAsJsonArray();
		for (JsonElement element : seeded) {
			JsonObject company = element.getAsJsonObject();
			companies.put(company.getAsJsonObject("Company").get("ID").getAsInt(), company);
			for (JsonElement image : company.getAsJsonArray("TaskImages")) {
				Path file = images.resolve(image.getAsJsonObject().get("Image").getAsString()).normalize();
				if (file.startsWith(images)) {
					ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file.toFile());
				}
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** The address to give the app's server setting. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** A copy of one record list of a company. */
	public synchronized JsonArray rows(int companyId, String list) {
		return companies.get(companyId).getAsJsonArray(list).deepCopy();
	}

	public String loginStatus(int userId) {
		return loginStatus.get(userId);
	}

	public boolean hasImage(String name) {
		return Files.exists(images.resolve(name));
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		byte[] body = exchange.getRequestBody().readAllBytes();
		int status = 200;
		byte[] answer;
		synchronized (this) {
			if (path.startsWith("/TaskImages/")) {
				Path file = images.resolve(path.substring("/TaskImages/".length())).normalize();
				if (file.startsWith(images) && Files.exists(file)) {
					answer = Files.readAllBytes(file);
				} else {
					status = 404;
					answer = "Not found".getBytes(StandardCharsets.UTF_8);
				}
			} else if (path.equals("/Project/NativeUploadTaskImages")) {
				answer = text(upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
			} else {
				String text = new String(body, StandardCharsets.UTF_8);
				String result = route(path, query == null ? "" : query, text);
				if (result == null) {
					status = 404;
					result = "Not found";
				}
				answer = text(result);
			}
		}
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private String route(String path, String query, String body) {
		String id = query.contains("=") ? query.substring(query.indexOf('=') + 1) : "";
		switch (path) {
		case "/NativeSync/AdminOnlineData":
			JsonObject company = companies.get(Integer.parseInt(id));
			return online(company, user(company, "UserRoleID", 1), false);
		case "/NativeSync/ProjectManagerOnlineData":
			return onlineForUser(Integer.parseInt(id), 2, false);
		case "/NativeSync/VendorOnlineData":
			return onlineForUser(Integer.parseInt(id), 3, true);
		case "/NativeSync/AdminOfflineData":
		case "/NativeSync/ProjectManagerOfflineData":
		case "/NativeSync/VendorOfflineData":
			return offline(JsonParser.parseString(body).getAsJsonObject());
		case "/Home/NativeLoginStatus":
			JsonObject login = JsonParser.parseString(body).getAsJsonObject();
			loginStatus.put(login.get("Userid").getAsInt(), login.get("Status").getAsString());
			return "Success";
		case "/People/NativeImportVendors":
			return importPeople(JsonParser.parseString(body).getAsJsonArray(), "Vendors", 0);
		case "/People/NativeImportProjectManagers":
			return importPeople(JsonParser.parseString(body).getAsJsonArray(), "ProjectManagers", 0);
		case "/Billing/NativePayment":
			JsonObject request = JsonParser.parseString(body).getAsJsonObject();
			lastPayment = request;
			if (!payment.test(request)) {
				return "Unpaid";
			}
			importPeople(request.getAsJsonArray("pmlist"), "ProjectManagers", request.get("CompanyID").getAsInt());
			return "Paid";
		default:
			return null;
		}
	}

	private String onlineForUser(int userId, int role, boolean vendor) {
		for (JsonObject company : companies.values()) {
			for (JsonElement user : company.getAsJsonArray("Users")) {
				JsonObject u = user.getAsJsonObject();
				if (u.get("UserID").getAsInt() == userId && u.get("UserRoleID").getAsInt() == role) {
					return online(company, u, vendor);
				}
			}
		}
		return null;
	}

	private static JsonObject user(JsonObject company, String field, int value) {
		for (JsonElement user : company.getAsJsonArray("Users")) {
			if (user.getAsJsonObject().get(field).getAsInt() == value) {
				return user.getAsJsonObject();
			}
		}
		return null;
	}

	/** A company's data as the app reads it, with the given user as Users. */
	private static String online(JsonObject company, JsonObject user, boolean vendor) {
		JsonObject out = company.deepCopy();
		out.add("Users", user);
		if (vendor) {
			JsonArray list = new JsonArray();
			list.add(out.remove("Company"));
			out.add("Companies", list);
			out.remove("Admins");
		}
		for (JsonElement project : out.getAsJsonArray("Projects")) {
			project.getAsJsonObject().add("ProjectID", project.getAsJsonObject().get("ID"));
		}
		return new Gson().toJson(out);
	}

	/** Applies the app's offline rows by their DbStatus: IN added, CH replacing (or added when new), RM removed. */
	private String offline(JsonObject post) {
		JsonObject user = post.getAsJsonObject("Users");
		JsonObject company = companies.get(user.get("CompanyID").getAsInt());
		JsonElement posted = post.get("Company");
		if (posted != null && posted.isJsonObject() && "CH".equals(status(posted.getAsJsonObject()))) {
			JsonObject changed = normalize(posted.getAsJsonObject());
			changed.add("ID", company.getAsJsonObject("Company").get("ID"));
			company.add("Company", changed);
		}
		JsonArray users = new JsonArray();
		users.add(user);
		post.add("Users", users);
		Map<String, Map<Integer, Integer>> renumbered = new HashMap<>();
		for (String list : LISTS) {
			renumbered.put(list, new HashMap<>());
			JsonElement rows = post.get(list);
			if (rows == null || !rows.isJsonArray()) {
				continue;
			}
			for (JsonElement element : rows.getAsJsonArray()) {
				JsonObject row = element.getAsJsonObject();
				for (String[] reference : REFERENCES) {
					Integer moved = reference[0].equals(list) && row.has(reference[1])
							? renumbered.get(reference[2]).get(row.get(reference[1]).getAsInt())
							: null;
					if (moved != null) {
						row.addProperty(reference[1], moved);
					}
				}
				apply(company.getAsJsonArray(list), list, row, renumbered.get(list));
			}
		}
		return "Success";
	}

	private void apply(JsonArray stored, String list, JsonObject row, Map<Integer, Integer> renumbered) {
		int id = row.get("ID").getAsInt();
		int at = indexOf(stored, id);
		switch (status(row)) {
		case "CH":
			if (at >= 0) {
				stored.set(at, normalize(row));
				break;
			}
			// a row added offline and then edited is still new to the company: stored as IN
		case "IN":
			if (at >= 0 || taken(list, id)) {
				int next = nextId(list);
				renumbered.put(id, next);
				row.addProperty("ID", next);
			}
			stored.add(normalize(row));
			break;
		case "RM":
			if (at >= 0) {
				stored.remove(at);
			}
			break;
		default:
			break;
		}
	}

	private static String status(JsonObject row) {
		return row.has("DbStatus") && !row.get("DbStatus").isJsonNull() ? row.get("DbStatus").getAsString() : "ON";
	}

	private static int indexOf(JsonArray rows, int id) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getAsJsonObject().get("ID").getAsInt() == id) {
				return i;
			}
		}
		return -1;
	}

	private boolean taken(String list, int id) {
		for (JsonObject company : companies.values()) {
			if (indexOf(company.getAsJsonArray(list), id) >= 0) {
				return true;
			}
		}
		return false;
	}

	private int nextId(String list) {
		int max = 0;
		for (JsonObject company : companies.values()) {
			for (JsonElement row : company.getAsJsonArray(list)) {
				max = Math.max(max, row.getAsJsonObject().get("ID").getAsInt());
			}
		}
		return max + 1;
	}

	/** The stored form of a row: as posted, dates as /Date(ms)/. */
	private static JsonObject normalize(JsonObject row) {
		JsonObject out = row.deepCopy();
		out.addProperty("DbStatus", "ON");
		for (String field : DATES) {
			if (out.has(field)) {
				out.addProperty(field, date(out.get(field).isJsonNull() ? "" : out.get(field).getAsString()));
			}
		}
		return out;
	}

	private static String date(String value) {
		if (value.startsWith("/Date(")) {
			return value;
		}
		for (String format : DATE_FORMATS) {
			SimpleDateFormat parser = new SimpleDateFormat(format);
			parser.setLenient(false);
			try {
				return "/Date(" + parser.parse(value).getTime() + ")/";
			} catch (ParseException e) {
				// try the next format
			}
		}
		return "/Date(" + System.currentTimeMillis() + ")/";
	}

	/** Adds posted contacts to their company (or the given one) as vendors or project managers. */
	private String importPeople(JsonArray contacts, String list, int companyId) {
		for (JsonElement element : contacts) {
			JsonObject contact = element.getAsJsonObject();
			int cid = companyId != 0 ? companyId : contact.get("CompanyID").getAsInt();
			JsonObject person = new JsonObject();
			person.addProperty("ID", nextId(list));
			person.addProperty("CompanyId", cid);
			for (String field : new String[] { "FirstName", "LastName", "Email", "Phone", "CompanyName" }) {
				if (contact.has(field) && (list.equals("Vendors") || !field.equals("CompanyName"))) {
					person.add(field, contact.get(field));
				}
			}
			for (String field : new String[] { "Address1", "Address2", "City", "State", "ZipCode", "Mobile" }) {
				person.addProperty(field, "");
			}
			person.addProperty("RegisterDate", "");
			person.addProperty("Active", true);
			companies.get(cid).getAsJsonArray(list).add(normalize(person));
		}
		return "Success";
	}

	/** Keeps the file of a multipart upload under its own name. */
	private String upload(String contentType, byte[] body) throws IOException {
		String marker = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int nameAt = text.indexOf("filename=\"");
		if (nameAt < 0) {
			return "No file";
		}
		String name = text.substring(nameAt + 10, text.indexOf('"', nameAt + 10));
		int start = text.indexOf("\r\n\r\n", nameAt) + 4;
		int end = text.indexOf("\r\n" + marker, start);
		Path file = images.resolve(Paths.get(name).getFileName().toString());
		Files.write(file, java.util.Arrays.copyOfRange(body, start, end));
		return "Success";
	}

	private static byte[] text(String value) {
		return value.getBytes(StandardCharsets.UTF_8);
	}
}
