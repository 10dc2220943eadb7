/*
 * Binds handlers to action names in register. Each handler reads Request params, looks up the
 * caller through request.account(), and answers with Reply.ok or Reply.fail. Per-State data lives
 * in a Book, found through a WeakHashMap. Handlers lock the Book, and for bank cards the Account,
 * while they change it. Some flows need calls in order. ValiCodeIndex must issue an SMS code,
 * SendValiCode must mark it sent, and ValiCodeAssert must verify it before register, or Bind
 * without a password, will accept it. A withdrawal needs a psid from PassAssert, which the
 * withdrawal removes whether it succeeds or not. Withdrawal status is worked out from the record's
 * age. The push poll builds a push from each settled order only once.
 */
package com.brarevio.lottery.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part P1 of the lottery server stand-in (see LotteryServer): accounts and user data. Sign-in,
 * registration with SMS codes, password recovery and change, partner sign-in and binding, nickname
 * and avatar, identity and bank cards with their regions and branches, withdrawal with its password
 * check, account records, customer-service chat, push settings and the push poll, points exchange,
 * help articles, promotions and the member centre. What the accounts do not hold (SMS codes, partner
 * bindings, chat, push settings, withdrawals) is kept per State in a Book. SMS codes are not sent
 * anywhere: a test reads them with {@link #smsCode(State, String)}.
 */
public final class UserActions {
	private UserActions() {
	}

	static void register(LotteryServer server) {
		server.on("register", UserActions::registerAccount);
		server.on("login", UserActions::login);
		server.on("getuserdetail", UserActions::userDetail);
		server.on("RegistNeedSms", request -> Reply.ok(map("result", 1)));
		server.on("ForgetPwdCheck", UserActions::accountCheck);
		server.on("ValiCodeIndex", UserActions::smsIndex);
		server.on("SendValiCode", UserActions::smsSend);
		server.on("ValiCodeAssert", UserActions::smsAssert);
		server.on("ForgetPwdNew", UserActions::resetPassword);
		server.on("PartnerLogin", UserActions::partnerLogin);
		server.on("Bind", UserActions::bindPartner);
		server.on("modifypassword", UserActions::modifyPassword);
		server.on("modifynickname", UserActions::modifyNickname);
		server.on("UploadPicJson", request -> uploadAvatar(request, server));
		server.on("identityconfirm", UserActions::identityConfirm);
		server.on("SearchBankForYiLian", UserActions::searchBank);
		server.on("bankbind", UserActions::bankBind);
		server.on("Banks2", UserActions::banks);
		server.on("BankToDefault", UserActions::bankToDefault);
		server.on("BankModifyBranch", UserActions::bankModifyBranch);
		server.on("BankDelete", request -> bankDelete(request, 1));
		server.on("CreditCardDelete", request -> bankDelete(request, 2));
		server.on("BankProvinceList", request -> Reply.ok(map("list", PROVINCES)));
		server.on("BankCityList", request -> Reply.ok(map("list", cities(request.param("province")))));
		server.on("BankBranchList", UserActions::branches);
		server.on("DrawableAccount", UserActions::drawableAccount);
		server.on("PassAssert", UserActions::passAssert);
		server.on("returncharge2", UserActions::withdraw);
		server.on("CancelReturnCharge", UserActions::cancelWithdraw);
		server.on("moneylist", request -> records(request, "all"));
		server.on("rechargelist", request -> records(request, "recharge"));
		server.on("withdrawlist", request -> records(request, "withdraw"));
		server.on("PushList", UserActions::messageList);
		server.on("Reply", request -> reply(request, server));
		server.on("inroom", request -> room(request, true));
		server.on("outroom", request -> room(request, false));
		server.on("GetPushMessageConfig", UserActions::pushMessageConfig);
		server.on("SetPushMessageConfig", UserActions::setPushMessageConfig);
		server.on("ClientPushConfig", UserActions::clientPushConfig);
		server.on("SetClientPushConfig", UserActions::setClientPushConfig);
		server.on("push", UserActions::push);
		server.on("PushBinding", UserActions::pushBinding);
		server.on("Exit", UserActions::exit);
		server.on("GiftCenter", request -> Reply.ok(map("newslist", GIFTS)));
		server.on("points", UserActions::exchangePoints);
		server.on("NewsList", UserActions::newsList);
		server.on("disccounthall", UserActions::promotions);
		server.on("GrowIndex", UserActions::growIndex);
		server.on("GrowRecord", UserActions::growRecord);
	}

	/**
	 * register.action, data = JSON {mobile, password, compassword, vcode, additionparam}. Opens a session
	 * at once: model = user, addition.token = the new token. vcode is the register code (type 3) sent for
	 * that number and verified by ValiCodeAssert, as RegistNeedSms asks for one.
	 */
	static Reply registerAccount(Request request) {
		JsonObject data;
		try {
			data = JsonParser.parseString(request.param("data")).getAsJsonObject();
		} catch (RuntimeException e) {
			return Reply.fail(Reply.FAILED, "注册信息有误");
		}
		String mobile = text(data, "mobile");
		String password = text(data, "password");
		if (!mobile.matches("1\\d{10}")) {
			return Reply.fail(Reply.FAILED, "请输入正确的手机号");
		}
		if (password.length() < 6 || password.length() > 20) {
			return Reply.fail(Reply.FAILED, "请输入6-20位密码");
		}
		if (!password.equals(text(data, "compassword"))) {
			return Reply.fail(Reply.FAILED, "两次输入的密码不一致");
		}
		Book book = book(request.state);
		Account account;
		synchronized (book) {
			Sms verified = null;
			for (Sms sms : book.sms.values()) {
				if (sms.verified && "3".equals(sms.type) && sms.mobile.equals(mobile) && sms.code.equals(text(data, "vcode"))) {
					verified = sms;
				}
			}
			if (verified == null) {
				return Reply.fail(Reply.FAILED, "验证码错误");
			}
			account = request.state.register(mobile, password);
			if (account == null) {
				return Reply.fail(Reply.FAILED, mobile + "已注册");
			}
			book.sms.remove(verified.id);
		}
		request.state.signIn(account);
		return Reply.ok(userModel(account), Reply.Addition.of(account, request.state));
	}

	/** login.action {user, password}: model = user, addition.token = the new session token. */
	static Reply login(Request request) {
		Account account = request.state.accountByMobile(request.param("user").trim());
		if (account == null) {
			return Reply.fail(Reply.NO_ACCOUNT, "该手机号未注册");
		}
		if (!account.password.equals(request.param("password"))) {
			return Reply.fail(Reply.WRONG_PASSWORD, "密码错误，请重新输入");
		}
		request.state.signIn(account);
		return Reply.ok(userModel(account), Reply.Addition.of(account, request.state));
	}

	/**
	 * getuserdetail.action (signed in): model = {regist{mobile, name, igval}, identity{name, card}, banks[],
	 * grow, pic}; the balance and points come in addition.
	 */
	static Reply userDetail(Request request) {
		Account account = request.account();
		if (account == null) {
			// The app's user-centre handler reads model whatever the status, so the refusal carries an empty one.
			return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录", new LinkedHashMap<String, Object>());
		}
		Map<String, Object> regist = new LinkedHashMap<String, Object>();
		regist.put("mobile", account.mobile);
		regist.put("name", account.nickname);
		regist.put("igval", account.password == null || account.password.isEmpty());
		Map<String, Object> identity = new LinkedHashMap<String, Object>();
		identity.put("name", account.identityName);
		identity.put("card", account.identityCard);
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("regist", regist);
		model.put("identity", identity);
		model.put("banks", account.banks);
		model.put("grow", account.grow);
		model.put("pic", account.pic);
		return Reply.ok(model);
	}

	/** The user as the app's UserModel reads it: {id, identity, money, name, idenName, idenCard}. */
	static Map<String, Object> userModel(Account account) {
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("id", account.id);
		model.put("identity", account.identityCard.isEmpty() ? 0 : 1);
		model.put("money", account.money);
		model.put("name", account.nickname);
		model.put("idenName", account.identityName);
		model.put("idenCard", account.identityCard);
		return model;
	}

	private static String text(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
	}

	// ---- state that the accounts do not hold ----

	/** One SMS code request (ValiCodeIndex): the number, its purpose (1 bind, 2 recovery, 3 register) and the code. */
	static final class Sms {
		final String id;
		final String mobile;
		final String type;
		final String code;
		boolean sent;
		boolean verified;

		Sms(String id, String mobile, String type, String code) {
			this.id = id;
			this.mobile = mobile;
			this.type = type;
			this.code = code;
		}
	}

	/** What P1 keeps per account besides the Account fields. */
	static final class Extra {
		final Map<String, Boolean> pushConfig = new LinkedHashMap<String, Boolean>();
		final Map<String, Boolean> clientPushConfig = new LinkedHashMap<String, Boolean>();
		/** Chat messages in the order sent, in the shape the app's MsgModel reads. */
		final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
		/** Money movements: {kind (withdraw | exchange | recharge), time, money (signed), status, id, reason}. */
		final List<Map<String, Object>> movements = new ArrayList<Map<String, Object>>();
		/** Pushes not yet fetched, oldest first, and the orders already pushed. */
		final List<Map<String, Object>> pushes = new ArrayList<Map<String, Object>>();
		final Set<String> pushedOrders = new HashSet<String>();
		/** Gift exchange requests (gift ids) waiting for the service to call. */
		final List<Integer> giftRequests = new ArrayList<Integer>();
		/** Uploaded avatar images by URL. */
		final Map<String, byte[]> avatars = new LinkedHashMap<String, byte[]>();
		boolean inRoom;
		/** The push client id the app bound (PushBinding). */
		String clientId = "";
		/** When the first bank card was bound (the growth task 完善个人信息 done). */
		long cardTime;

		Extra() {
			for (String key : new String[] { "_default", "isopen", "isbonuscodepush", "highresult", "matchresult",
					"isissuepush", "isdontdisturb" }) {
				pushConfig.put(key, !key.equals("highresult") && !key.equals("isdontdisturb"));
			}
			for (String key : CLIENT_PUSH_KEYS) {
				clientPushConfig.put(key, true);
			}
		}
	}

	static final class Book {
		final Map<String, Sms> sms = new LinkedHashMap<String, Sms>();
		/** Partner sign-in ("from:token") to the account it is bound to. */
		final Map<String, Account> partners = new HashMap<String, Account>();
		/** One-use withdrawal ids from PassAssert. */
		final Map<String, Account> psids = new HashMap<String, Account>();
		final Map<Account, Extra> extras = new HashMap<Account, Extra>();
		/** The chat and the lottery push flags of a caller who is not signed in. */
		final Extra guest = new Extra();
		final Random random;
		int nextSmsId = 1;
		int nextBankId = 1;
		int nextRecordId = 1;
		int nextPushId = 1;

		Book(State state) {
			random = new Random(state.now());
		}

		Extra extra(Account account) {
			if (account == null) {
				return guest;
			}
			Extra extra = extras.get(account);
			if (extra == null) {
				extra = new Extra();
				extras.put(account, extra);
			}
			return extra;
		}
	}

	private static final Map<State, Book> BOOKS = new WeakHashMap<State, Book>();

	static Book book(State state) {
		synchronized (BOOKS) {
			Book book = BOOKS.get(state);
			if (book == null) {
				book = new Book(state);
				BOOKS.put(state, book);
			}
			return book;
		}
	}

	/** The last SMS code asked for that mobile number (for tests), or null. */
	public static String smsCode(State state, String mobile) {
		Book book = book(state);
		synchronized (book) {
			String code = null;
			for (Sms sms : book.sms.values()) {
				if (sms.mobile.equals(mobile)) {
					code = sms.code;
				}
			}
			return code;
		}
	}

	/** The chat messages of that account (null = not signed in), oldest first (for tests). */
	public static List<Map<String, Object>> messages(State state, Account account) {
		Book book = book(state);
		synchronized (book) {
			return new ArrayList<Map<String, Object>>(book.extra(account).messages);
		}
	}

	/** The server-side push flags of that account (null = not signed in), both sets in one map (for tests). */
	public static Map<String, Boolean> pushSettings(State state, Account account) {
		Book book = book(state);
		synchronized (book) {
			Map<String, Boolean> flags = new LinkedHashMap<String, Boolean>(book.extra(account).pushConfig);
			flags.putAll(book.extra(account).clientPushConfig);
			return flags;
		}
	}

	/** Whether that account (null = not signed in) is in the customer-service room (for tests). */
	public static boolean inRoom(State state, Account account) {
		Book book = book(state);
		synchronized (book) {
			return book.extra(account).inRoom;
		}
	}

	/** The withdrawals and exchanges of that account, oldest first (for tests). */
	public static List<Map<String, Object>> movements(State state, Account account) {
		Book book = book(state);
		synchronized (book) {
			return new ArrayList<Map<String, Object>>(book.extra(account).movements);
		}
	}

	/**
	 * Records a recharge for the account records (rechargelist, and moneylist when it succeeded); the
	 * recharge actions (PayActions) call this after changing the balance themselves.
	 */
	public static void recordRecharge(State state, Account account, double money, boolean succeeded) {
		Book book = book(state);
		synchronized (book) {
			book.extra(account).movements.add(map("kind", "recharge", "id", String.valueOf(book.nextRecordId++), "time",
					state.now(), "money", money, "status", succeeded ? "充值成功" : "充值失败", "reason", ""));
		}
	}

	private static Reply notSignedIn() {
		return Reply.fail(Reply.LOGIN_EXPIRED, "登录已过期，请重新登录");
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private static double round(double money) {
		return Math.round(money * 100) / 100.0;
	}

	// ---- SMS codes, recovery and partner sign-in ----

	/** ForgetPwdCheck.action {mobile}: model = {isHave, isFinite (the account has no password: SMS only)}. */
	static Reply accountCheck(Request request) {
		String mobile = request.param("mobile").trim();
		if (mobile.length() != 11) {
			return Reply.fail(Reply.FAILED, "请输入正确的手机号");
		}
		Account account = request.state.accountByMobile(mobile);
		return Reply.ok(map("isHave", account != null, "isFinite",
				account != null && (account.password == null || account.password.isEmpty())));
	}

	/** ValiCodeIndex.action {type, mobile}: a new 6-digit code for the number; model = {id}. */
	static Reply smsIndex(Request request) {
		String mobile = request.param("mobile").trim();
		if (!mobile.matches("1\\d{10}")) {
			return Reply.fail(Reply.FAILED, "请输入正确的手机号");
		}
		String type = request.param("type");
		Account account = request.state.accountByMobile(mobile);
		if ("2".equals(type) && account == null) {
			return Reply.fail(Reply.FAILED, mobile + "未注册");
		}
		if ("3".equals(type) && account != null) {
			return Reply.fail(Reply.FAILED, mobile + "已注册");
		}
		Book book = book(request.state);
		synchronized (book) {
			int id = book.nextSmsId++;
			book.sms.put(String.valueOf(id), new Sms(String.valueOf(id), mobile, type,
					String.format("%06d", book.random.nextInt(1000000))));
			return Reply.ok(map("id", id));
		}
	}

	/** SendValiCode.action {id}: "sends" the code of that request. */
	static Reply smsSend(Request request) {
		Book book = book(request.state);
		synchronized (book) {
			Sms sms = book.sms.get(request.param("id"));
			if (sms == null) {
				return Reply.fail(Reply.FAILED, "请先获取短信验证码");
			}
			sms.sent = true;
			return Reply.ok(null);
		}
	}

	/** ValiCodeAssert.action {id, code, mobile}: status 0 when the code sent for that number matches. */
	static Reply smsAssert(Request request) {
		Book book = book(request.state);
		synchronized (book) {
			Sms sms = verify(book, request.param("id"), request.param("code"), request.param("mobile"));
			if (sms == null) {
				return Reply.fail(Reply.FAILED, "验证码错误");
			}
			sms.verified = true;
			return Reply.ok(null);
		}
	}

	private static Sms verify(Book book, String id, String code, String mobile) {
		Sms sms = book.sms.get(id);
		if (sms == null || !sms.sent || !sms.code.equals(code.trim()) || !sms.mobile.equals(mobile.trim())) {
			return null;
		}
		return sms;
	}

	/** ForgetPwdNew.action {id, code, mobile, pwd, compwd}: sets the password after a recovery code. */
	static Reply resetPassword(Request request) {
		String mobile = request.param("mobile").trim();
		Account account = request.state.accountByMobile(mobile);
		if (account == null) {
			return Reply.fail(Reply.FAILED, mobile + "未注册");
		}
		Book book = book(request.state);
		synchronized (book) {
			Sms sms = verify(book, request.param("id"), request.param("code"), mobile);
			if (sms == null || !"2".equals(sms.type)) {
				return Reply.fail(Reply.FAILED, "验证码错误");
			}
			String pwd = request.param("pwd");
			if (pwd.length() < 6 || pwd.length() > 20) {
				return Reply.fail(Reply.FAILED, "请输入6-20位密码");
			}
			if (!pwd.equals(request.param("compwd"))) {
				return Reply.fail(Reply.FAILED, "两次输入的密码不一致");
			}
			book.sms.remove(sms.id);
			account.password = pwd;
			request.state.signOut(account);
			return Reply.ok(null);
		}
	}

	/** PartnerLogin.action {token, from}: signs in the account bound to that partner sign-in, else 102. */
	static Reply partnerLogin(Request request) {
		String key = request.param("from") + ":" + request.param("token");
		Book book = book(request.state);
		Account account;
		synchronized (book) {
			account = book.partners.get(key);
		}
		if (request.param("token").isEmpty() || account == null) {
			return Reply.fail(Reply.NEED_MOBILE_BINDING, "请绑定手机号");
		}
		request.state.signIn(account);
		return Reply.ok(userModel(account), Reply.Addition.of(account, request.state));
	}

	/**
	 * Bind.action {from, mobile, token, nickname, vid | pwd}: binds the partner sign-in to the mobile's
	 * account (password or a verified bind code), opening one without a password when the number has
	 * none; then signs in.
	 */
	static Reply bindPartner(Request request) {
		String mobile = request.param("mobile").trim();
		if (!mobile.matches("1\\d{10}") || request.param("token").isEmpty()) {
			return Reply.fail(Reply.FAILED, "绑定信息有误");
		}
		Account account = request.state.accountByMobile(mobile);
		Book book = book(request.state);
		synchronized (book) {
			if (request.params.containsKey("pwd")) {
				if (account != null && !account.password.equals(request.param("pwd"))) {
					return Reply.fail(Reply.WRONG_PASSWORD, "密码错误，请重新输入");
				}
			} else {
				Sms verified = null;
				for (Sms sms : book.sms.values()) {
					if (sms.verified && sms.mobile.equals(mobile) && sms.code.equals(request.param("vid"))) {
						verified = sms;
					}
				}
				if (verified == null) {
					return Reply.fail(Reply.FAILED, "验证码错误");
				}
				book.sms.remove(verified.id);
			}
			if (account == null) {
				account = request.state.register(mobile, request.params.containsKey("pwd") ? request.param("pwd") : "");
			}
			if (!request.param("nickname").isEmpty()) {
				account.nickname = request.param("nickname");
			}
			book.partners.put(request.param("from") + ":" + request.param("token"), account);
		}
		request.state.signIn(account);
		return Reply.ok(userModel(account), Reply.Addition.of(account, request.state));
	}

	// ---- password, nickname, avatar ----

	/** modifypassword.action {oldpassword, newpassword, newcompassword}: ends the session on success. */
	static Reply modifyPassword(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		boolean hasPassword = account.password != null && !account.password.isEmpty();
		if (hasPassword && !account.password.equals(request.param("oldpassword"))) {
			return Reply.fail(Reply.FAILED, "原密码错误");
		}
		String password = request.param("newpassword");
		if (password.length() < 6 || password.length() > 20 || !password.matches("[A-Za-z0-9]+")) {
			return Reply.fail(Reply.FAILED, "请输入6-20位字母或数字密码");
		}
		if (!password.equals(request.param("newcompassword"))) {
			return Reply.fail(Reply.FAILED, "两次输入的密码不一致");
		}
		account.password = password;
		request.state.signOut(account);
		return Reply.ok(null, Reply.Addition.of(null, request.state));
	}

	/** modifynickname.action {nickname}. */
	static Reply modifyNickname(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		String nickname = request.param("nickname").trim();
		if (nickname.isEmpty() || nickname.length() > 16) {
			return Reply.fail(Reply.FAILED, "昵称须为1-16个字");
		}
		account.nickname = nickname;
		return Reply.ok(null);
	}

	/** UploadPicJson.action {content, actionid=1} + one image file: the new avatar, served by the server; model = {url} (its full URL). */
	static Reply uploadAvatar(Request request, LotteryServer server) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		if (request.files.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请选择图片");
		}
		byte[] image = request.files.values().iterator().next();
		Book book = book(request.state);
		synchronized (book) {
			Extra extra = book.extra(account);
			String path = "avatar/" + account.id + "-" + (extra.avatars.size() + 1) + ".jpg";
			extra.avatars.put(path, image);
			String url = server.picture(path, image);
			account.pic = url;
			return Reply.ok(map("url", url));
		}
	}

	// ---- identity and bank cards ----

	/** identityconfirm.action {name, card}: binds the real-name identity once. */
	static Reply identityConfirm(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		if (!account.identityCard.isEmpty()) {
			return Reply.fail(Reply.FAILED, "已绑定身份证");
		}
		String name = request.param("name").trim();
		String card = request.param("card").trim().toUpperCase();
		if (name.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请输入真实姓名");
		}
		if (!card.matches("\\d{15}|\\d{17}[\\dX]")) {
			return Reply.fail(Reply.FAILED, "身份证号码有误");
		}
		account.identityName = name;
		account.identityCard = card;
		return Reply.ok(null);
	}

	/** A card's bank, from the first digits of its number: {prefix, bankcode, bankname, bankstyle (1 credit), branch needed}. */
	private static final Object[][] BINS = {
			{ "622202", 1, "工商银行", 0, 0 }, { "625965", 1, "工商银行", 1, 0 },
			{ "622848", 2, "农业银行", 0, 0 }, { "622700", 3, "建设银行", 0, 0 },
			{ "621661", 4, "中国银行", 0, 1 }, { "622588", 5, "招商银行", 0, 0 },
			{ "439225", 5, "招商银行", 1, 0 }, { "622262", 6, "交通银行", 0, 1 },
			{ "621799", 19, "邮政储蓄银行", 0, 1 },
	};

	private static Object[] bin(String number) {
		if (!number.matches("\\d{16,19}")) {
			return null;
		}
		for (Object[] bin : BINS) {
			if (number.startsWith((String) bin[0])) {
				return bin;
			}
		}
		return null;
	}

	/** SearchBankForYiLian.action {bankno}: model = {bankcode, bankstyle, bankname, isneedaddress}. */
	static Reply searchBank(Request request) {
		Object[] bin = bin(request.param("bankno").replace(" ", ""));
		if (bin == null) {
			return Reply.fail(Reply.FAILED, "卡号有误或不支持的银行卡");
		}
		return Reply.ok(map("bankcode", bin[1], "bankstyle", bin[3], "bankname", bin[2], "isneedaddress", (Integer) bin[4] == 1));
	}

	/**
	 * bankbind.action {bankcardid, bankno, mobile?, setDefault?, type = card | creditcard}: adds the card
	 * (identity first); a savings card is type 1, a credit card type 2. The first savings card, or one
	 * sent with setDefault=1, becomes the default.
	 */
	static Reply bankBind(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		if (account.identityCard.isEmpty()) {
			return Reply.fail(Reply.NEED_IDENTITY, "请先绑定身份证");
		}
		String number = request.param("bankno").replace(" ", "");
		Object[] bin = bin(number);
		if (bin == null) {
			return Reply.fail(Reply.FAILED, "卡号有误或不支持的银行卡");
		}
		int type = "creditcard".equals(request.param("type")) ? 2 : 1;
		if (type == 1 && (Integer) bin[3] == 1) {
			return Reply.fail(Reply.FAILED, "该卡为信用卡");
		}
		synchronized (account) {
			for (Map<String, Object> bank : account.banks) {
				if (number.equals(bank.get("number"))) {
					return Reply.fail(Reply.FAILED, "该银行卡已绑定");
				}
			}
			boolean hasDefault = false;
			for (Map<String, Object> bank : account.banks) {
				hasDefault |= Boolean.TRUE.equals(bank.get("isdefault"));
			}
			boolean makeDefault = type == 1 && ("1".equals(request.param("setDefault")) || !hasDefault);
			if (makeDefault) {
				for (Map<String, Object> bank : account.banks) {
					bank.put("isdefault", false);
				}
			}
			Book book = book(request.state);
			String id;
			synchronized (book) {
				id = String.valueOf(book.nextBankId++);
				if (account.banks.isEmpty()) {
					book.extra(account).cardTime = request.state.now();
				}
			}
			String masked = number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4);
			Map<String, Object> bank = new LinkedHashMap<String, Object>();
			bank.put("id", id);
			bank.put("type", type);
			bank.put("bankcode", bin[1]);
			bank.put("bankname", bin[2]);
			bank.put("name", bin[2]);
			bank.put("card", masked);
			bank.put("number", number);
			bank.put("mobile", request.param("mobile").isEmpty() ? account.mobile : request.param("mobile"));
			bank.put("withdrawneedbranch", bin[4]);
			bank.put("isneedaddress", (Integer) bin[4] == 1);
			bank.put("drawtimeremark", (Integer) bin[1] == 19 ? "预计3个工作日内到账" : "预计1个工作日内到账");
			bank.put("isdefault", makeDefault);
			bank.put("bankaddress", "");
			bank.put("isfast", "1".equals(request.param("isfast")));
			account.banks.add(bank);
		}
		return Reply.ok(null);
	}

	/** Banks2.action: the bound cards, model = [{id, type, bankcode, bankname, card, drawtimeremark, withdrawneedbranch, isdefault, ...}]. */
	static Reply banks(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		synchronized (account) {
			return Reply.ok(new ArrayList<Map<String, Object>>(account.banks));
		}
	}

	/** The card "bankid" names: its id, else (as the withdraw screen sends it) its bank code. */
	private static Map<String, Object> bank(Account account, String bankId) {
		for (Map<String, Object> bank : account.banks) {
			if (bankId.equals(bank.get("id"))) {
				return bank;
			}
		}
		for (Map<String, Object> bank : account.banks) {
			if (bankId.equals(String.valueOf(bank.get("bankcode"))) && ((Integer) bank.get("type")) == 1) {
				return bank;
			}
		}
		return null;
	}

	/** BankToDefault.action {bankid}: makes that savings card the default for withdrawals. */
	static Reply bankToDefault(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		synchronized (account) {
			Map<String, Object> chosen = bank(account, request.param("bankid"));
			if (chosen == null || ((Integer) chosen.get("type")) != 1) {
				return Reply.fail(Reply.FAILED, "银行卡不存在");
			}
			for (Map<String, Object> bank : account.banks) {
				bank.put("isdefault", bank == chosen);
			}
		}
		return Reply.ok(null);
	}

	/** BankModifyBranch.action {bankid, province, city, branch}: the card's opening branch, and makes it the default. */
	static Reply bankModifyBranch(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		String province = request.param("province");
		String city = request.param("city");
		String branch = request.param("branch");
		if (province.isEmpty() || city.isEmpty() || branch.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请先完善银行信息");
		}
		synchronized (account) {
			Map<String, Object> chosen = bank(account, request.param("bankid"));
			if (chosen == null) {
				return Reply.fail(Reply.FAILED, "银行卡不存在");
			}
			chosen.put("province", province);
			chosen.put("city", city);
			chosen.put("branch", branch);
			chosen.put("bankaddress", province + city + branch);
			for (Map<String, Object> bank : account.banks) {
				bank.put("isdefault", bank == chosen);
			}
		}
		return Reply.ok(null);
	}

	/** BankDelete.action (savings) / CreditCardDelete.action (credit) {bankid}. */
	static Reply bankDelete(Request request, int type) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		synchronized (account) {
			Map<String, Object> chosen = bank(account, request.param("bankid"));
			if (chosen == null || ((Integer) chosen.get("type")) != type) {
				return Reply.fail(Reply.FAILED, "银行卡不存在");
			}
			account.banks.remove(chosen);
			if (Boolean.TRUE.equals(chosen.get("isdefault"))) {
				for (Map<String, Object> bank : account.banks) {
					if (((Integer) bank.get("type")) == 1) {
						bank.put("isdefault", true);
						break;
					}
				}
			}
		}
		return Reply.ok(null);
	}

	private static final String[] PROVINCES = { "北京市", "天津市", "上海市", "重庆市", "河北省", "山西省", "辽宁省", "吉林省",
			"黑龙江省", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "海南省",
			"四川省", "贵州省", "云南省", "陕西省", "甘肃省", "青海省", "内蒙古自治区", "广西壮族自治区", "西藏自治区", "宁夏回族自治区",
			"新疆维吾尔自治区" };

	private static final Map<String, String[]> CITIES = new HashMap<String, String[]>();

	static {
		CITIES.put("广东省", new String[] { "广州市", "深圳市", "珠海市", "汕头市", "佛山市", "东莞市" });
		CITIES.put("江苏省", new String[] { "南京市", "苏州市", "无锡市", "常州市", "南通市" });
		CITIES.put("浙江省", new String[] { "杭州市", "宁波市", "温州市", "绍兴市" });
		CITIES.put("河北省", new String[] { "石家庄市", "唐山市", "保定市", "邯郸市" });
		CITIES.put("山东省", new String[] { "济南市", "青岛市", "烟台市", "潍坊市" });
		CITIES.put("四川省", new String[] { "成都市", "绵阳市", "德阳市", "宜宾市" });
	}

	/** The cities of a province; a municipality (or one not listed) is its own single city. */
	static String[] cities(String province) {
		String[] cities = CITIES.get(province);
		return cities != null ? cities : new String[] { province };
	}

	/** BankBranchList.action {bankcardid, province, city}: model = {list}, the card's bank's branches in that city. */
	static Reply branches(Request request) {
		Account account = request.account();
		String bankName = "银行";
		if (account != null) {
			synchronized (account) {
				Map<String, Object> bank = bank(account, request.param("bankcardid"));
				if (bank != null) {
					bankName = (String) bank.get("bankname");
				}
			}
		}
		String city = request.param("city");
		if (city.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请选择城市");
		}
		String place = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
		return Reply.ok(map("list", new String[] { bankName + place + "分行营业部", bankName + place + "城中支行",
				bankName + place + "新区支行", bankName + place + "开发区支行" }));
	}

	// ---- withdrawal and records ----

	/** DrawableAccount.action: model = {DrawableAccount: the balance, as text}. */
	static Reply drawableAccount(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Map<String, Object> model = new LinkedHashMap<String, Object>();
		model.put("DrawableAccount", String.valueOf(round(account.money)));
		return Reply.ok(model);
	}

	/** PassAssert.action {pwd}: checks the login password; model = {psid} for one withdrawal. */
	static Reply passAssert(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		if (account.password == null || account.password.isEmpty() || !account.password.equals(request.param("pwd"))) {
			return Reply.fail(Reply.FAILED, "登录密码错误");
		}
		Book book = book(request.state);
		synchronized (book) {
			String psid = Long.toHexString(book.random.nextLong() & Long.MAX_VALUE);
			book.psids.put(psid, account);
			return Reply.ok(map("psid", psid, "status", 0));
		}
	}

	/**
	 * returncharge2.action {cmd=2, money, cdscInclude, psid}: takes the amount off the balance to the
	 * default savings card. Over 10 yuan at least 3 may be drawn; at 10 or less only the whole balance.
	 */
	static Reply withdraw(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Book book = book(request.state);
		synchronized (book) {
			if (book.psids.remove(request.param("psid")) != account) {
				return Reply.fail(Reply.FAILED, "请重新验证登录密码");
			}
			double money;
			try {
				money = round(Double.parseDouble(request.param("money").trim()));
			} catch (NumberFormatException e) {
				return Reply.fail(Reply.FAILED, "请输入提款金额");
			}
			if (account.identityCard.isEmpty()) {
				return Reply.fail(Reply.NEED_IDENTITY, "请先绑定身份证");
			}
			Map<String, Object> card = null;
			for (Map<String, Object> bank : account.banks) {
				if (((Integer) bank.get("type")) == 1 && (card == null || Boolean.TRUE.equals(bank.get("isdefault")))) {
					card = bank;
				}
			}
			if (card == null) {
				return Reply.fail(Reply.FAILED, "请先绑定银行卡");
			}
			if (money <= 0 || money > round(account.money)) {
				return Reply.fail(Reply.FAILED, "提款金额超过可提款金额");
			}
			if (account.money > 10 ? money < 3 : money != round(account.money)) {
				return Reply.fail(Reply.FAILED, account.money > 10 ? "提款金额必须大于3元" : "可提款金额小于10元时仅支持全额提款");
			}
			account.money = round(account.money - money);
			Map<String, Object> movement = map("kind", "withdraw", "id", String.valueOf(book.nextRecordId++), "time",
					request.state.now(), "money", -money, "status", "申请", "reason", "", "card", card.get("card"));
			book.extra(account).movements.add(movement);
			return Reply.ok(null);
		}
	}

	/** CancelReturnCharge.action {id}: a withdrawal still at 申请 is cancelled and its money goes back to the balance. */
	static Reply cancelWithdraw(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Book book = book(request.state);
		synchronized (book) {
			for (Map<String, Object> movement : book.extra(account).movements) {
				if ("withdraw".equals(movement.get("kind")) && movement.get("id").equals(request.param("id"))
						&& "申请".equals(withdrawStatus(movement, request.state.now()))) {
					movement.put("reason", "用户取消");
					account.money = round(account.money - (Double) movement.get("money"));
					return Reply.ok(null);
				}
			}
			return Reply.fail(Reply.FAILED, "该提款已不能取消");
		}
	}

	/** A withdrawal's state from its age: 申请, then 通过审核 after an hour, 汇款 after 4 hours, 到账 after a day; 提款失败 once cancelled. */
	private static String withdrawStatus(Map<String, Object> movement, long now) {
		if (!"".equals(movement.get("reason"))) {
			return "提款失败";
		}
		long age = now - (Long) movement.get("time");
		if (age >= 24L * 3600 * 1000) {
			return "到账";
		}
		if (age >= 4L * 3600 * 1000) {
			return "汇款";
		}
		return age >= 3600L * 1000 ? "通过审核" : "申请";
	}

	/**
	 * moneylist.action {type=all, pn} (bets, prizes, withdrawals and exchanges), rechargelist.action {pn}
	 * and withdrawlist.action {pn}: model = {pn, l, list [{id, type, t, money, moneyleft, status, reason}]},
	 * newest first, 10 a page; moneyleft is the balance after each movement.
	 */
	static Reply records(Request request, String kind) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		long now = request.state.now();
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		if ("all".equals(kind)) {
			for (Order order : request.state.ordersOf(account)) {
				all.add(map("id", order.id, "type", "购彩", "time", order.createTime, "money", -order.price, "status", "成功", "reason", ""));
				if (order.finished && order.bonus + order.plusBonus > 0) {
					all.add(map("id", order.id, "type", "奖金", "time", Math.max(order.createTime, Math.min(order.drawTime, now)),
							"money", order.bonus + order.plusBonus, "status", "成功", "reason", ""));
				}
			}
		}
		Book book = book(request.state);
		synchronized (book) {
			for (Map<String, Object> movement : book.extra(account).movements) {
				if ("withdraw".equals(movement.get("kind")) && ("withdraw".equals(kind) || "all".equals(kind) && "".equals(movement.get("reason")))) {
					all.add(map("id", movement.get("id"), "type", "提款", "time", movement.get("time"), "money",
							"all".equals(kind) ? movement.get("money") : -(Double) movement.get("money"), "status",
							withdrawStatus(movement, now), "reason", movement.get("reason")));
				} else if ("recharge".equals(movement.get("kind")) && ("recharge".equals(kind)
						|| "all".equals(kind) && "充值成功".equals(movement.get("status")))) {
					all.add(map("id", movement.get("id"), "type", "充值", "time", movement.get("time"), "money",
							movement.get("money"), "status", movement.get("status"), "reason", ""));
				} else if ("exchange".equals(movement.get("kind")) && "all".equals(kind)) {
					all.add(map("id", movement.get("id"), "type", "积分兑换", "time", movement.get("time"), "money",
							movement.get("money"), "status", "成功", "reason", ""));
				}
			}
		}
		all.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
		double left = account.money;
		for (Map<String, Object> record : all) {
			record.put("moneyleft", round(left));
			if ("all".equals(kind)) {
				left -= (Double) record.get("money");
			}
			record.put("t", State.localTime((Long) record.remove("time")));
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(all.size(), (page - 1) * 10);
		int to = Math.min(all.size(), from + 10);
		return Reply.ok(map("pn", page, "l", all.size() - to, "list", new ArrayList<Map<String, Object>>(all.subList(from, to))));
	}

	// ---- customer-service chat ----

	/** PushList.action {pn}: the caller's chat, 10 a page from the newest; model = {pn, l (older pages left), list} oldest first. */
	static Reply messageList(Request request) {
		Book book = book(request.state);
		synchronized (book) {
			List<Map<String, Object>> messages = book.extra(request.account()).messages;
			int page = Math.max(1, request.intParam("pn", 1));
			int to = Math.max(0, messages.size() - (page - 1) * 10);
			int from = Math.max(0, to - 10);
			return Reply.ok(map("pn", page, "l", (from + 9) / 10, "list", new ArrayList<Map<String, Object>>(messages.subList(from, to))));
		}
	}

	/** Reply.action {content} (+ an image file for "[图片]", served by the server at the message's img URL): adds the caller's message to the chat. */
	static Reply reply(Request request, LotteryServer server) {
		String content = request.param("content").trim();
		if (content.isEmpty()) {
			return Reply.fail(Reply.FAILED, "请输入您的问题");
		}
		if (content.length() > 500) {
			return Reply.fail(502, "内容过长，请分开发送");
		}
		Account account = request.account();
		Book book = book(request.state);
		synchronized (book) {
			Extra extra = book.extra(account);
			String image = "";
			if (!request.files.isEmpty()) {
				image = server.picture("feedback/" + (account == null ? "guest" : account.id) + "-" + (extra.messages.size() + 1) + ".jpg",
						request.files.values().iterator().next());
			}
			Map<String, Object> info = map("title", "", "url", "", "img", image, "content", content, "style", 0);
			extra.messages.add(map("cn", account == null ? "游客" : account.nickname, "ico", "default", "master", true,
					"style", 6, "ct", State.localTime(request.state.now()), "info", info));
			return Reply.ok(null);
		}
	}

	/** inroom.action / outroom.action {roomname=feedback}. */
	static Reply room(Request request, boolean in) {
		if (!"feedback".equals(request.param("roomname"))) {
			return Reply.fail(Reply.FAILED, "房间不存在");
		}
		Book book = book(request.state);
		synchronized (book) {
			book.extra(request.account()).inRoom = in;
		}
		return Reply.ok(null);
	}

	// ---- push settings and the push poll ----

	private static final String[] CLIENT_PUSH_KEYS = { "ssq", "ChaoJiDaLeTou", "QiXingCai", "_307", "_3d", "PaiLieSan", "PaiLieWu" };

	/** GetPushMessageConfig.action (signed in): model = {_default, isopen, isbonuscodepush, highresult, matchresult, isissuepush, isdontdisturb}. */
	static Reply pushMessageConfig(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Book book = book(request.state);
		synchronized (book) {
			return Reply.ok(new LinkedHashMap<String, Boolean>(book.extra(account).pushConfig));
		}
	}

	/** SetPushMessageConfig.action (signed in): each of the seven flags as "1" / "0". */
	static Reply setPushMessageConfig(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Book book = book(request.state);
		synchronized (book) {
			setFlags(book.extra(account).pushConfig, request);
			return Reply.ok(null);
		}
	}

	private static void setFlags(Map<String, Boolean> flags, Request request) {
		for (Map.Entry<String, Boolean> flag : flags.entrySet()) {
			if (request.params.containsKey(flag.getKey())) {
				flag.setValue("1".equals(request.param(flag.getKey())));
			}
		}
	}

	/** ClientPushConfig.action: model = {config {ssq, ChaoJiDaLeTou, QiXingCai, _307, _3d, PaiLieSan, PaiLieWu}}. */
	static Reply clientPushConfig(Request request) {
		Book book = book(request.state);
		synchronized (book) {
			return Reply.ok(map("config", new LinkedHashMap<String, Boolean>(book.extra(request.account()).clientPushConfig)));
		}
	}

	/** SetClientPushConfig.action: the seven lottery flags as "1" / "0". */
	static Reply setClientPushConfig(Request request) {
		Book book = book(request.state);
		synchronized (book) {
			setFlags(book.extra(request.account()).clientPushConfig, request);
			return Reply.ok(null);
		}
	}

	/** The game code of a draw flag of ClientPushConfig (the app's codes), or null. */
	private static String flagOf(String game) {
		switch (game) {
		case "ssq":
			return "ssq";
		case "dlt":
			return "ChaoJiDaLeTou";
		case "qxc":
			return "QiXingCai";
		case "qlc":
			return "_307";
		case "3d":
			return "_3d";
		case "pl3":
			return "PaiLieSan";
		case "pl5":
			return "PaiLieWu";
		default:
			return null;
		}
	}

	/**
	 * push.action {msgtoken} (signed in): the next push after msgtoken, model = {msgtoken, style=6, info
	 * {style, title, content}} or null when there is none. Pushes come from the caller's settled orders:
	 * a win (info style 3, when isbonuscodepush is on) or a draw (style 1, when isissuepush and the game's
	 * flag are on).
	 */
	static Reply push(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		Book book = book(request.state);
		synchronized (book) {
			Extra extra = book.extra(account);
			List<Order> orders = request.state.ordersOf(account);
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order order = orders.get(i);
				if (!order.finished || !extra.pushedOrders.add(order.id)) {
					continue;
				}
				String flag = flagOf(order.game);
				boolean won = order.bonus > 0;
				if (won ? !extra.pushConfig.get("isbonuscodepush")
						: !extra.pushConfig.get("isissuepush") || flag != null && !extra.clientPushConfig.get(flag)) {
					continue;
				}
				String title = won ? "中奖通知" : order.gameName + "第" + order.issue + "期开奖";
				String content = won ? "恭喜您购买的" + order.gameName + "第" + order.issue + "期中奖" + HallActions.money(order.bonus) + "元"
						: "开奖号码：" + order.winningNumber;
				extra.pushes.add(map("msgtoken", String.valueOf(book.nextPushId++), "style", 6, "info",
						map("style", won ? 3 : 1, "title", title, "content", content)));
			}
			long after;
			try {
				after = Long.parseLong(request.param("msgtoken").trim());
			} catch (NumberFormatException e) {
				after = 0;
			}
			for (Map<String, Object> push : extra.pushes) {
				if (Long.parseLong((String) push.get("msgtoken")) > after) {
					return Reply.ok(push);
				}
			}
			return Reply.ok(null);
		}
	}

	/**
	 * PushBinding.action {clientid}: binds the push client id to the caller; model = the push tags for
	 * that client: the codes of the draws whose push is on, and "login" when signed in.
	 */
	static Reply pushBinding(Request request) {
		Account account = request.account();
		Book book = book(request.state);
		synchronized (book) {
			Extra extra = book.extra(account);
			extra.clientId = request.param("clientid");
			List<String> tags = new ArrayList<String>();
			for (Map.Entry<String, Boolean> flag : extra.clientPushConfig.entrySet()) {
				if (flag.getValue()) {
					tags.add(flag.getKey());
				}
			}
			if (account != null) {
				tags.add("login");
			}
			return Reply.ok(tags.toArray(new String[0]));
		}
	}

	/** Exit.action: ends the caller's session (nothing to do when the request carries none). */
	static Reply exit(Request request) {
		Account account = request.account();
		if (account != null) {
			request.state.signOut(account);
		}
		return Reply.ok(null, Reply.Addition.of(null, request.state));
	}

	// ---- points exchange ----

	/** The gifts of GiftCenter.action: model = {newslist [{nid, t, i, attach {Integration}}]}. */
	private static final List<Map<String, Object>> GIFTS = new ArrayList<Map<String, Object>>();

	static {
		GIFTS.add(map("nid", 9001, "t", "彩票定制水杯", "i", "", "attach", map("Integration", 3000)));
		GIFTS.add(map("nid", 9002, "t", "充电宝", "i", "", "attach", map("Integration", 20000)));
		GIFTS.add(map("nid", 9003, "t", "蓝牙音箱", "i", "", "attach", map("Integration", 50000)));
	}

	/**
	 * points.action {money = 10 | 58 | 128} (1000, 5000 or 10000 points for that many yuan) or
	 * {newsIdlist = a gift's nid}: takes the points, adds the money or records the gift request.
	 */
	static Reply exchangePoints(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		int cost;
		double money = 0;
		Integer gift = null;
		if (!request.param("money").isEmpty()) {
			switch (request.param("money")) {
			case "10":
				cost = 1000;
				break;
			case "58":
				cost = 5000;
				break;
			case "128":
				cost = 10000;
				break;
			default:
				return Reply.fail(Reply.FAILED, "兑换金额有误");
			}
			money = Double.parseDouble(request.param("money"));
		} else {
			cost = -1;
			for (Map<String, Object> item : GIFTS) {
				if (String.valueOf(item.get("nid")).equals(request.param("newsIdlist"))) {
					gift = (Integer) item.get("nid");
					cost = (Integer) ((Map<?, ?>) item.get("attach")).get("Integration");
				}
			}
			if (gift == null) {
				return Reply.fail(Reply.FAILED, "礼品不存在");
			}
		}
		Book book = book(request.state);
		synchronized (book) {
			if (account.points < cost) {
				return Reply.fail(Reply.FAILED, "积分不足");
			}
			account.points -= cost;
			Extra extra = book.extra(account);
			if (gift != null) {
				extra.giftRequests.add(gift);
			} else {
				account.money = round(account.money + money);
				extra.movements.add(map("kind", "exchange", "id", String.valueOf(book.nextRecordId++), "time", request.state.now(),
						"money", money, "status", "成功", "reason", ""));
			}
		}
		return Reply.ok(null);
	}

	// ---- help, promotions, member centre ----

	/** The help articles (NewsList.action ftp=4), newest first: {nid, ftp, t}. */
	private static final Object[][] HELP = { { 6393, "提款多久到账？" }, { 3069, "如何绑定银行卡？" }, { 2605, "中奖后如何领奖？" },
			{ 2357, "购彩是否安全？" }, { 2330, "如何充值？" }, { 2316, "如何提款？" }, { 2315, "如何注册和登录？" } };

	/** NewsList.action {ftp, pn, ps}: model = {pn, l (pages left), newslists [{nid, ftp, t}]}. */
	static Reply newsList(Request request) {
		int ftp = request.intParam("ftp", 4);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		if (ftp == 4) {
			for (Object[] article : HELP) {
				items.add(map("nid", article[0], "ftp", ftp, "t", article[1]));
			}
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int size = Math.max(1, request.intParam("ps", 10));
		int from = Math.min(items.size(), (page - 1) * size);
		int to = Math.min(items.size(), from + size);
		int left = items.size() - to;
		return Reply.ok(map("pn", page, "l", (left + size - 1) / size, "newslists", new ArrayList<Map<String, Object>>(items.subList(from, to))));
	}

	/** disccounthall.action: the promotions [{t, img, url, style, end}], their end times set from the clock (one has ended). */
	static Reply promotions(Request request) {
		long now = request.state.now();
		long day = 24L * 3600 * 1000;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		list.add(map("t", "上周加奖活动", "img", "", "url", "https://m.lottery.example/huodong/1.html", "style", "1", "end", State.localTime(now - 2 * day)));
		list.add(map("t", "新用户充值送彩金", "img", "", "url", "https://m.lottery.example/huodong/2.html", "style", "1", "end", State.localTime(now + 30 * day)));
		list.add(map("t", "大乐透加奖", "img", "", "url", "https://m.lottery.example/huodong/3.html", "style", "2", "end", State.localTime(now + 7 * day)));
		return Reply.ok(list);
	}

	/** The growth tasks: {id, name, detail, jump (1 page, 2 profile), maxvalue, reward}. */
	private static final Object[][] TASKS = { { 1, "完善个人信息", "绑定身份证和银行卡", "2", 1, 50 },
			{ 2, "首次购彩", "购买任意彩种一次", "1", 1, 20 }, { 3, "累计购彩100元", "购彩金额累计满100元", "1", 100, 100 } };

	private static int taskValue(Request request, Account account, int task) {
		switch (task) {
		case 1:
			return !account.identityCard.isEmpty() && !account.banks.isEmpty() ? 1 : 0;
		case 2:
			return request.state.ordersOf(account).isEmpty() ? 0 : 1;
		default:
			double spent = 0;
			for (Order order : request.state.ordersOf(account)) {
				spent += order.price;
			}
			return (int) Math.min(100, spent);
		}
	}

	/** When a finished task was done: the first card's binding, or the order that reached its mark. */
	private static long taskTime(Request request, Account account, int task) {
		if (task == 1) {
			Book book = book(request.state);
			synchronized (book) {
				return book.extra(account).cardTime;
			}
		}
		double spent = 0;
		List<Order> orders = request.state.ordersOf(account);
		for (int i = orders.size() - 1; i >= 0; i--) { // oldest first
			spent += orders.get(i).price;
			if (task == 2 || spent >= 100) {
				return orders.get(i).createTime;
			}
		}
		return 0;
	}

	/** GrowIndex.action: model = {growpoint, todaygrowpoint (of the tasks done today), list (tasks), mp (privileges)}; finished tasks add their growth once. */
	static Reply growIndex(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
		int grown = 0;
		int today = 0;
		for (Object[] task : TASKS) {
			int value = taskValue(request, account, (Integer) task[0]);
			tasks.add(map("id", task[0], "name", task[1], "detail", task[2], "jump", task[3], "currentvalue", value,
					"maxvalue", task[4], "time", "", "money", ((Integer) task[5]).doubleValue()));
			if (value >= (Integer) task[4]) {
				grown += (Integer) task[5];
				today += State.localDate(taskTime(request, account, (Integer) task[0])).equals(State.localDate(request.state.now())) ? (Integer) task[5] : 0;
			}
		}
		if (account.grow < grown) {
			account.grow = grown;
		}
		List<Map<String, Object>> privileges = new ArrayList<Map<String, Object>>();
		String[][] names = { { "生日礼包", "生日当天赠送彩金" }, { "专属客服", "一对一客服服务" }, { "提款加速", "提款优先处理" }, { "加奖特权", "部分活动额外加奖" } };
		for (int i = 0; i < names.length; i++) {
			privileges.add(map("title", names[i][0], "content", names[i][1], "img1", "", "img2", "", "index", i + 1));
		}
		return Reply.ok(map("growpoint", account.grow, "todaygrowpoint", today, "list", tasks, "mp", privileges));
	}

	/** GrowRecord.action {pn}: the finished tasks as growth records, model = {pn, l, list [{name, time, money}]}. */
	static Reply growRecord(Request request) {
		Account account = request.account();
		if (account == null) {
			return notSignedIn();
		}
		List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
		for (Object[] task : TASKS) {
			if (taskValue(request, account, (Integer) task[0]) >= (Integer) task[4]) {
				records.add(map("id", task[0], "name", task[1], "detail", task[2], "jump", task[3], "currentvalue", task[4],
						"maxvalue", task[4], "time", State.localDate(taskTime(request, account, (Integer) task[0])), "money", ((Integer) task[5]).doubleValue()));
			}
		}
		int page = Math.max(1, request.intParam("pn", 1));
		int from = Math.min(records.size(), (page - 1) * 10);
		int to = Math.min(records.size(), from + 10);
		return Reply.ok(map("pn", page, "l", records.size() - to, "list", new ArrayList<Map<String, Object>>(records.subList(from, to))));
	}
}
