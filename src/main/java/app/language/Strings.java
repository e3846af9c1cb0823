/*
 * Holds the app's user-facing text as two static maps from string keys to display text, one
 * English and one Russian, built once when the class is first initialized. Callers pass a key and
 * a Language to translate, which selects one of the two maps by the enum's ordinal position and
 * looks the key up in it. No other state is kept, and nothing changes the maps after
 * initialization within this class, so lookups need no particular call order. Several values are
 * format patterns with %d and %s placeholders; translate returns them unfilled, and the caller
 * must supply arguments in the order the pattern expects.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import maps.JsonUtils;

import entries.LocalizedEntry;

import bundles.StringBundle;

/** English and Russian UI strings. */
public abstract class Strings {
    /**
     * English texts, reached by translate when the language ordinal is 0. Keys are matched by
     * exact string, so renaming a key here without renaming it at every call site makes translate
     * return the raw key instead of the text. Patterns ending in _fmt, plus notif_text and the
     * page_chosen_ entries, are meant for a later formatting step. For example, quota_used_fmt
     * takes three integers in order, so the values 2, 3 and 7 give "Used 2 of 3 in the last 7
     * days", while notif_text takes an integer and then a string.
     */
    public static final Map<String, String> english = JsonUtils.mapOf(
        new LocalizedEntry("app_title", "PhoneMover \u2014 Receiver"),
        new LocalizedEntry("no_wifi", "No Wi-Fi address detected. Connect this device to a Wi-Fi network and try again."),
        new LocalizedEntry("server_running", "Server is running"),
        new LocalizedEntry("server_stopped", "Server is stopped"),
        new LocalizedEntry("address", "Address"),
        new LocalizedEntry("pin", "PIN"),
        new LocalizedEntry("start", "Start server"),
        new LocalizedEntry("stop", "Stop"),
        new LocalizedEntry("scan_qr", "Scan with iPhone camera"),
        new LocalizedEntry("scan_hint", "Open Camera on iPhone, point at the QR, tap the link."),
        new LocalizedEntry("received", "Received"),
        new LocalizedEntry("photos", "Photos"),
        new LocalizedEntry("videos", "Videos"),
        new LocalizedEntry("files", "Files"),
        new LocalizedEntry("contacts", "Contacts"),
        new LocalizedEntry("log", "Log"),
        new LocalizedEntry("outbox", "Send to iPhone"),
        new LocalizedEntry(
            "outbox_hint",
            "Files appear on the iPhone automatically on the transfer page (same QR). Ask the user to accept them there."
        ),
        new LocalizedEntry("outbox_pick", "Pick files"),
        new LocalizedEntry("outbox_clear", "Clear"),
        new LocalizedEntry(
            "outbox_need_server",
            "Start the server first — the iPhone only sees files while the receiver is running."
        ),
        new LocalizedEntry("outbox_status_empty", "No files queued yet."),
        new LocalizedEntry("outbox_status_paused", "Server stopped"),
        new LocalizedEntry("outbox_status_waiting", "Waiting for iPhone"),
        new LocalizedEntry(
            "outbox_status_waiting_fmt",
            "%d file(s) ready — visible on iPhone after scanning the QR."
        ),
        new LocalizedEntry("outbox_status_partial", "Downloading on iPhone…"),
        new LocalizedEntry("outbox_status_partial_fmt", "Received %d of %d on iPhone"),
        new LocalizedEntry("outbox_status_done", "Accepted on iPhone"),
        new LocalizedEntry(
            "outbox_status_done_hint",
            "The user saved the archive or all files in Safari / Files."
        ),
        new LocalizedEntry("outbox_iphone_title", "On iPhone (same Wi\u2011Fi, transfer page open):"),
        new LocalizedEntry("outbox_iphone_step1", "Scroll to «Files from Android» (appears automatically)."),
        new LocalizedEntry("outbox_iphone_step2", "Tap «Download all (ZIP)»."),
        new LocalizedEntry("outbox_iphone_step3", "Open the archive in Files and extract to Photos or Downloads."),
        new LocalizedEntry("outbox_link", "Open on iPhone"),
        new LocalizedEntry("tls_failed", "HTTPS could not start. Turn off «Use HTTPS» and try again."),
        new LocalizedEntry("language", "Language"),
        // Client-isolation help (Android hotspot as a workaround).
        new LocalizedEntry("page_isolation_title", "Cannot reach the receiver"),
        new LocalizedEntry(
            "page_isolation_body",
            "Your phone is on Wi-Fi but the router blocks devices from seeing each other (client isolation). Quick fix:"
        ),
        new LocalizedEntry("page_isolation_step1", "Turn on Wi-Fi hotspot on the Android receiver phone."),
        new LocalizedEntry("page_isolation_step2", "Connect this iPhone to that hotspot."),
        new LocalizedEntry("page_isolation_step3", "Refresh this page."),
        new LocalizedEntry("page_isolation_alt", "Or use the main home Wi-Fi without guest/isolation mode."),
        new LocalizedEntry("page_isolation_retry", "Retry"),
        new LocalizedEntry("wizard_recheck", "Checking Wi-Fi…"),
        new LocalizedEntry("wizard_ok_title", "Connection restored"),
        new LocalizedEntry("wizard_ok_body", "You can continue."),
        new LocalizedEntry("wizard_step_label", "Step"),
        new LocalizedEntry("page_title", "Send to this Android"),
        new LocalizedEntry(
            "page_sub",
            "Connected over Wi-Fi. Files travel directly to this phone — nothing is sent to the internet."
        ),
        new LocalizedEntry("page_photos", "Photos & Videos"),
        new LocalizedEntry("page_files", "Any files"),
        new LocalizedEntry("page_send", "Send selected"),
        new LocalizedEntry("page_choose_files", "Choose files"),
        new LocalizedEntry("page_choose_file", "Choose file"),
        new LocalizedEntry("page_files_none", "No files selected"),
        new LocalizedEntry("page_file_none", "No file selected"),
        new LocalizedEntry("page_chosen_one", "Selected: %s"),
        new LocalizedEntry("page_chosen_many", "%d files selected"),
        new LocalizedEntry("page_pick_first", "Choose files first."),
        new LocalizedEntry("page_sent", "Sent"),
        new LocalizedEntry("page_failed", "failed"),
        new LocalizedEntry("page_contacts", "Contacts (.vcf)"),
        new LocalizedEntry(
            "page_contacts_hint",
            "On iPhone open Contacts → Lists → long-press a list → Export. Save the resulting .vcf file, then upload it here."
        ),
        new LocalizedEntry("page_import_contacts", "Import contacts"),
        new LocalizedEntry("page_back_transfer", "← Back to transfer"),
        new LocalizedEntry("page_outbox", "Files from Android"),
        new LocalizedEntry("page_outbox_accept_title", "Accept on this iPhone"),
        new LocalizedEntry("page_outbox_accept_step1", "Tap the button below."),
        new LocalizedEntry("page_outbox_accept_step2", "Choose «Download all (ZIP)»."),
        new LocalizedEntry("page_outbox_accept_step3", "Open the ZIP in Files and extract."),
        new LocalizedEntry("page_outbox_open_btn", "Save files to this iPhone"),
        new LocalizedEntry(
            "page_outbox_hint",
            "On iPhone use «Download all (ZIP)» — Files unpacks the archive. Or save items one by one below."
        ),
        new LocalizedEntry("page_outbox_zip", "Download all (ZIP)"),
        new LocalizedEntry("page_outbox_zip_hint", "One tap in Safari. Open the archive in Files to extract everything."),
        new LocalizedEntry("page_outbox_empty", "Nothing here yet. Add files on Android."),
        new LocalizedEntry("page_save_hint_image", "Long-press → Add to Photos"),
        new LocalizedEntry("page_save_hint_file", "Tap to download to Files"),
        new LocalizedEntry("page_pin_label", "PIN"),
        new LocalizedEntry("use_https", "Use HTTPS (self-signed)"),
        new LocalizedEntry(
            "https_warning",
            "iPhone Safari will warn about an unverified certificate. Tap “Show Details” → “visit this website” to continue."
        ),
        new LocalizedEntry("share_added", "Added from share"),
        // ── Connection wizard (4 steps) ──
        new LocalizedEntry("step_label", "Step"),
        new LocalizedEntry("step_done", "Done"),
        new LocalizedEntry("step_1_title", "Start the receiver"),
        new LocalizedEntry(
            "step_1_hint",
            "Tap Start. The phone exposes a local HTTP server only reachable over the current Wi-Fi."
        ),
        new LocalizedEntry("step_2_title", "Show the QR to the iPhone"),
        new LocalizedEntry(
            "step_2_hint",
            "Open Camera on iPhone, point at the QR, tap the link. The salon Wi-Fi must be the same on both phones."
        ),
        new LocalizedEntry("step_3_title", "Files import automatically"),
        new LocalizedEntry(
            "step_3_hint",
            "Photos & videos go to Gallery, contacts to Contacts — no extra steps."
        ),
        new LocalizedEntry("step_4_title", "Send back to iPhone (optional)"),
        new LocalizedEntry(
            "step_4_hint",
            "Pick files here — they show up on the iPhone transfer page. Wait until the user accepts them."
        ),
        new LocalizedEntry("notif_title", "PhoneMover — Receiver running"),
        new LocalizedEntry("notif_text", "Port %d · PIN %s"),
        // Auth screens (Welcome / SignIn / SignUp).
        new LocalizedEntry("auth_welcome_title", "Move to your new phone"),
        new LocalizedEntry(
            "auth_welcome_sub",
            "Photos, contacts and files travel directly between your phones over Wi-Fi. Nothing is uploaded to the cloud."
        ),
        new LocalizedEntry("auth_btn_signup", "Create free account"),
        new LocalizedEntry("auth_btn_signin", "Sign in"),
        new LocalizedEntry("auth_btn_create", "Create account"),
        new LocalizedEntry(
            "auth_kiosk_pair_hint",
            "At a partner salon? Scan the QR from the master's PC — the app will switch to salon mode automatically."
        ),
        new LocalizedEntry("auth_signin_required", "Sign in or create a free account to start a transfer."),
        new LocalizedEntry("auth_signin_title", "Sign in"),
        new LocalizedEntry("auth_signin_sub", "Use the email and password you signed up with."),
        new LocalizedEntry("auth_signup_title", "Create account"),
        new LocalizedEntry(
            "auth_signup_sub",
            "Free plan: 3 transfers per rolling 7 days. Upgrade any time for 149 ₽/month."
        ),
        new LocalizedEntry("auth_password_hint", "At least 8 characters."),
        new LocalizedEntry("auth_loading", "Please wait…"),
        new LocalizedEntry("auth_back", "Back"),
        new LocalizedEntry("auth_forgot", "Forgot password? Reset by email"),
        new LocalizedEntry("auth_forgot_sent", "If that address is registered, a reset link is on its way."),
        new LocalizedEntry("auth_create_account", "Don't have an account? Create one"),
        new LocalizedEntry("auth_have_account", "Already have an account? Sign in"),
        new LocalizedEntry(
            "auth_legal",
            "By using the app you accept the Terms and Privacy Policy on phonemover.example."
        ),
        // Free-plan quota info.
        new LocalizedEntry("auth_quota_title", "Free Home plan"),
        new LocalizedEntry(
            "auth_quota_body",
            "3 transfer sessions per rolling 7 days. Each session can include hundreds of photos, contacts, and files. Upgrade to Home Pro for unlimited."
        ),
        // Auth error messages.
        new LocalizedEntry("auth_err_email_taken", "This email is already registered. Try signing in."),
        new LocalizedEntry("auth_err_invalid_credentials", "Wrong email or password."),
        new LocalizedEntry("auth_err_validation", "Please check the fields."),
        new LocalizedEntry("auth_err_terms", "You must accept the Terms."),
        new LocalizedEntry("auth_err_email_required", "Enter your email first."),
        new LocalizedEntry("auth_err_generic", "Something went wrong. Please try again."),
        new LocalizedEntry("auth_err_network", "Couldn't reach PhoneMover. Check your internet connection."),
        // Quota messages.
        new LocalizedEntry("quota_used_fmt", "Used %d of %d in the last %d days"),
        StringBundle.entry("quota_unlimited", "Unlimited transfers (Home Pro)"),
        StringBundle.entry("quota_blocked_title", "Free quota reached"),
        StringBundle.entry(
            "quota_blocked_body_fmt",
            "You've used all %d sessions in the last %d days. The next slot frees up on %s, or upgrade now."
        ),
        StringBundle.entry(
            "quota_blocked_body_fallback",
            "You've used all sessions in your free quota. Upgrade for unlimited transfers."
        ),
        StringBundle.entry("quota_upgrade_btn", "Upgrade to Home Pro · 149 ₽/mo"),
        StringBundle.entry("quota_open_account", "Open account on phonemover.example"),
        // Account section.
        StringBundle.entry("account_section", "Account"),
        StringBundle.entry("account_signed_in_as_fmt", "Signed in as %s"),
        StringBundle.entry("account_plan_fmt", "Plan: %s"),
        StringBundle.entry("account_kiosk_mode", "Salon (kiosk) mode"),
        StringBundle.entry("account_logout", "Sign out"),
        StringBundle.entry("account_open_dashboard", "Open dashboard"),
        StringBundle.entry("account_exit_kiosk", "Switch to personal account"),
        StringBundle.entry(
            "session_start_failed",
            "Couldn't start a new session. Please try again."
        ),
        // Email-verification banner.
        StringBundle.entry("verify_banner_title", "Confirm your email"),
        StringBundle.entry(
            "verify_banner_body_fmt",
            "We sent a confirmation link to %s. Tap it to unlock account recovery."
        ),
        StringBundle.entry("verify_resend_btn", "Resend email"),
        StringBundle.entry("verify_resend_done", "Sent! Check your inbox (and spam).")
    );

    /**
     * Russian texts, reached by translate when the language ordinal is 1. A key present in the
     * English map but absent here is not looked up in English; translate returns the key string
     * itself, so every new English key needs a Russian entry as well. Each pattern must keep the
     * same number, types and order of placeholders as its English counterpart, because callers
     * format both with one argument list. quota_blocked_body_fmt, for example, keeps %d, %d, %s in
     * that order in both languages, and page_chosen_many moves its single %d to the end of the
     * sentence, which is safe only because there is one argument.
     */
    public static final Map<String, String> russian = JsonUtils.mapOf(
        StringBundle.entry("app_title", "PhoneMover — Приёмник"),
        StringBundle.entry("no_wifi", "Нет адреса в Wi-Fi. Подключи устройство к Wi-Fi и попробуй снова."),
        StringBundle.entry("server_running", "Сервер запущен"),
        StringBundle.entry("server_stopped", "Сервер остановлен"),
        StringBundle.entry("address", "Адрес"),
        StringBundle.entry("pin", "PIN"),
        StringBundle.entry("start", "Запустить сервер"),
        StringBundle.entry("stop", "Остановить"),
        StringBundle.entry("scan_qr", "Сканируй камерой iPhone"),
        StringBundle.entry("scan_hint", "Открой Камеру на iPhone, наведи на QR, тапни ссылку."),
        StringBundle.entry("received", "Принято"),
        StringBundle.entry("photos", "Фото"),
        StringBundle.entry("videos", "Видео"),
        StringBundle.entry("files", "Файлы"),
        StringBundle.entry("contacts", "Контакты"),
        StringBundle.entry("log", "Лог"),
        StringBundle.entry("outbox", "Отправить на iPhone"),
        StringBundle.entry(
            "outbox_hint",
            "Файлы сами появятся на iPhone на странице передачи (тот же QR). Попросите пользователя принять их там."
        ),
        StringBundle.entry("outbox_pick", "Выбрать файлы"),
        StringBundle.entry("outbox_clear", "Очистить"),
        StringBundle.entry(
            "outbox_need_server",
            "Сначала запустите сервер — iPhone видит файлы только пока приёмник работает."
        ),
        StringBundle.entry("outbox_status_empty", "Файлы ещё не выбраны."),
        StringBundle.entry("outbox_status_paused", "Сервер остановлен"),
        StringBundle.entry("outbox_status_waiting", "Ждём iPhone"),
        StringBundle.entry(
            "outbox_status_waiting_fmt",
            "Готово %d файл(ов) — на iPhone появятся после сканирования QR."
        ),
        StringBundle.entry("outbox_status_partial", "Скачивается на iPhone…"),
        StringBundle.entry("outbox_status_partial_fmt", "Принято на iPhone: %d из %d"),
        StringBundle.entry("outbox_status_done", "Принято на iPhone"),
        StringBundle.entry(
            "outbox_status_done_hint",
            "Пользователь сохранил архив или все файлы в Safari / «Файлы»."
        ),
        StringBundle.entry("outbox_iphone_title", "На iPhone (та же Wi\u2011Fi, открыта страница передачи):"),
        StringBundle.entry("outbox_iphone_step1", "Прокрутите до блока «Файлы с Android» (появится сам)."),
        StringBundle.entry("outbox_iphone_step2", "Нажмите «Скачать всё (ZIP)»."),
        StringBundle.entry("outbox_iphone_step3", "Откройте архив в «Файлах» и распакуйте в Фото или Загрузки."),
        StringBundle.entry("outbox_link", "Открыть на iPhone"),
        StringBundle.entry("tls_failed", "HTTPS не запустился. Отключите «Использовать HTTPS» и попробуйте снова."),
        StringBundle.entry("language", "Язык"),
        StringBundle.entry("page_isolation_title", "Не вижу телефон-приёмник"),
        StringBundle.entry(
            "page_isolation_body",
            "iPhone в Wi-Fi, но роутер не пускает устройства друг к другу («изоляция клиентов»). Быстрее всего так:"
        ),
        StringBundle.entry("page_isolation_step1", "Включите раздачу Wi-Fi на Android-приёмнике."),
        StringBundle.entry("page_isolation_step2", "Подключите этот iPhone к этой раздаче."),
        StringBundle.entry("page_isolation_step3", "Обновите страницу."),
        StringBundle.entry("page_isolation_alt", "Или используйте домашний Wi-Fi без гостевого режима и изоляции."),
        StringBundle.entry("page_isolation_retry", "Повторить"),
        StringBundle.entry("wizard_recheck", "Проверяем связь…"),
        StringBundle.entry("wizard_ok_title", "Связь восстановлена"),
        StringBundle.entry("wizard_ok_body", "Можно продолжать."),
        StringBundle.entry("wizard_step_label", "Шаг"),
        StringBundle.entry("page_title", "Передача на этот Android"),
        StringBundle.entry(
            "page_sub",
            "Соединение по Wi-Fi. Файлы идут напрямую на этот телефон. В интернет ничего не отправляется."
        ),
        StringBundle.entry("page_photos", "Фото и видео"),
        StringBundle.entry("page_files", "Произвольные файлы"),
        StringBundle.entry("page_send", "Отправить выбранное"),
        StringBundle.entry("page_choose_files", "Выбрать файлы"),
        StringBundle.entry("page_choose_file", "Выбрать файл"),
        StringBundle.entry("page_files_none", "Файлы не выбраны"),
        StringBundle.entry("page_file_none", "Файл не выбран"),
        StringBundle.entry("page_chosen_one", "Выбран: %s"),
        StringBundle.entry("page_chosen_many", "Выбрано файлов: %d"),
        StringBundle.entry("page_pick_first", "Сначала выберите файлы."),
        StringBundle.entry("page_sent", "Отправлено"),
        StringBundle.entry("page_failed", "ошибок"),
        StringBundle.entry("page_contacts", "Контакты (.vcf)"),
        StringBundle.entry(
            "page_contacts_hint",
            "На iPhone: Контакты → Списки → долгое нажатие на списке → Экспорт. Сохрани .vcf и загрузи его здесь."
        ),
        StringBundle.entry("page_import_contacts", "Импортировать контакты"),
        StringBundle.entry("page_back_transfer", "← Назад к передаче"),
        StringBundle.entry("page_outbox", "Файлы с Android"),
        StringBundle.entry("page_outbox_accept_title", "Принять на этом iPhone"),
        StringBundle.entry("page_outbox_accept_step1", "Нажмите кнопку ниже."),
        StringBundle.entry("page_outbox_accept_step2", "Выберите «Скачать всё (ZIP)»."),
        StringBundle.entry("page_outbox_accept_step3", "Откройте ZIP в «Файлах» и распакуйте."),
        StringBundle.entry("page_outbox_open_btn", "Сохранить файлы на этот iPhone"),
        StringBundle.entry(
            "page_outbox_hint",
            "На iPhone нажми «Скачать всё (ZIP)» — «Файлы» распакует архив. Ниже можно сохранить по одному."
        ),
        StringBundle.entry("page_outbox_zip", "Скачать всё (ZIP)"),
        StringBundle.entry("page_outbox_zip_hint", "Один тап в Safari. Открой архив в «Файлах», чтобы распаковать всё сразу."),
        StringBundle.entry("page_outbox_empty", "Здесь пока пусто. Добавь файлы на Android."),
        StringBundle.entry("page_save_hint_image", "Долгое нажатие → Сохранить в Фото"),
        StringBundle.entry("page_save_hint_file", "Тапни для загрузки в Файлы"),
        StringBundle.entry("page_pin_label", "PIN"),
        StringBundle.entry("use_https", "Использовать HTTPS (самоподписанный)"),
        StringBundle.entry(
            "https_warning",
            "Safari на iPhone предупредит о непроверенном сертификате. Нажми «Подробнее» → «посетить этот сайт»."
        ),
        StringBundle.entry("share_added", "Добавлено через «Поделиться»"),
        StringBundle.entry("step_label", "Шаг"),
        StringBundle.entry("step_done", "Готово"),
        StringBundle.entry("step_1_title", "Запустите приёмник"),
        StringBundle.entry(
            "step_1_hint",
            "Нажмите «Запустить». Телефон поднимет локальный HTTP-сервер, доступный только в текущей Wi-Fi сети."
        ),
        StringBundle.entry("step_2_title", "Покажите QR на iPhone"),
        StringBundle.entry(
            "step_2_hint",
            "Откройте Камеру на iPhone, наведите на QR, тапните ссылку. Оба телефона должны быть в одном Wi-Fi."
        ),
        StringBundle.entry("step_3_title", "Файлы импортируются автоматически"),
        StringBundle.entry(
            "step_3_hint",
            "Фото и видео — в Галерею, контакты — в Контакты. Дополнительных действий не нужно."
        ),
        StringBundle.entry("step_4_title", "Отправить обратно на iPhone (опц.)"),
        StringBundle.entry(
            "step_4_hint",
            "Выберите файлы — они появятся на странице передачи на iPhone. Дождитесь, пока пользователь их примет."
        ),
        StringBundle.entry("notif_title", "PhoneMover — Приёмник работает"),
        StringBundle.entry("notif_text", "Порт %d · PIN %s"),
        StringBundle.entry("auth_welcome_title", "Перенос на новый телефон"),
        StringBundle.entry(
            "auth_welcome_sub",
            "Фото, контакты и файлы передаются напрямую между телефонами по Wi-Fi. В облако ничего не уходит."
        ),
        StringBundle.entry("auth_btn_signup", "Создать бесплатный аккаунт"),
        StringBundle.entry("auth_btn_signin", "Войти"),
        StringBundle.entry("auth_btn_create", "Создать аккаунт"),
        StringBundle.entry(
            "auth_kiosk_pair_hint",
            "В салоне-партнёре? Отсканируйте QR с ПК мастера — приложение само включит режим салона."
        ),
        StringBundle.entry("auth_signin_required", "Войдите или создайте бесплатный аккаунт, чтобы начать перенос."),
        StringBundle.entry("auth_signin_title", "Вход"),
        StringBundle.entry("auth_signin_sub", "Email и пароль, с которыми вы регистрировались."),
        StringBundle.entry("auth_signup_title", "Регистрация"),
        StringBundle.entry(
            "auth_signup_sub",
            "Бесплатный тариф: 3 переноса за любые 7 дней. Можно обновиться до Home Pro за 149 ₽/мес."
        ),
        StringBundle.entry("auth_password_hint", "Минимум 8 символов."),
        StringBundle.entry("auth_loading", "Подождите…"),
        StringBundle.entry("auth_back", "Назад"),
        StringBundle.entry("auth_forgot", "Забыли пароль? Сбросить по email"),
        StringBundle.entry(
            "auth_forgot_sent",
            "Если этот адрес зарегистрирован — ссылка для сброса уже летит."
        ),
        StringBundle.entry("auth_create_account", "Нет аккаунта? Создать"),
        StringBundle.entry("auth_have_account", "Уже есть аккаунт? Войти"),
        StringBundle.entry(
            "auth_legal",
            "Используя приложение, вы принимаете Условия и Политику конфиденциальности на phonemover.example."
        ),
        // Free-plan quota info.
        StringBundle.entry("auth_quota_title", "Бесплатный тариф Home"),
        StringBundle.entry(
            "auth_quota_body",
            "3 сессии переноса в течение 7 дней (счётчик скользящий: как только самой старой исполнится 7 дней — она освобождается). В каждую сессию — сотни фото, контактов и файлов. Безлимит — в Home Pro."
        ),
        // Auth error messages.
        StringBundle.entry("auth_err_email_taken", "Этот email уже зарегистрирован. Попробуйте войти."),
        StringBundle.entry("auth_err_invalid_credentials", "Неверный email или пароль."),
        StringBundle.entry("auth_err_validation", "Проверьте поля."),
        StringBundle.entry("auth_err_terms", "Нужно принять условия."),
        StringBundle.entry("auth_err_email_required", "Сначала введите email."),
        StringBundle.entry("auth_err_generic", "Что-то пошло не так. Попробуйте снова."),
        StringBundle.entry("auth_err_network", "Не удалось связаться с PhoneMover. Проверьте интернет."),
        // Quota messages.
        StringBundle.entry("quota_used_fmt", "Использовано %d из %d за последние %d дн."),
        StringBundle.entry("quota_unlimited", "Безлимитные переносы (Home Pro)"),
        StringBundle.entry("quota_blocked_title", "Бесплатный лимит исчерпан"),
        StringBundle.entry(
            "quota_blocked_body_fmt",
            "Вы использовали все %d сессий за последние %d дней. Следующий слот откроется %s — или обновитесь сейчас."
        ),
        StringBundle.entry(
            "quota_blocked_body_fallback",
            "Свободные сессии в вашем тарифе закончились. Обновитесь для безлимита."
        ),
        StringBundle.entry("quota_upgrade_btn", "Перейти на Home Pro · 149 ₽/мес"),
        StringBundle.entry("quota_open_account", "Открыть кабинет на phonemover.example"),
        StringBundle.entry("account_section", "Аккаунт"),
        StringBundle.entry("account_signed_in_as_fmt", "Вошли как %s"),
        StringBundle.entry("account_plan_fmt", "Тариф: %s"),
        StringBundle.entry("account_kiosk_mode", "Режим салона (kiosk)"),
        StringBundle.entry("account_logout", "Выйти"),
        StringBundle.entry("account_open_dashboard", "Кабинет"),
        StringBundle.entry("account_exit_kiosk", "Перейти в личный аккаунт"),
        StringBundle.entry(
            "session_start_failed",
            "Не удалось начать новую сессию. Попробуйте снова."
        ),
        StringBundle.entry("verify_banner_title", "Подтвердите email"),
        StringBundle.entry(
            "verify_banner_body_fmt",
            "Мы отправили ссылку подтверждения на %s. Нажмите её — это включит восстановление аккаунта."
        ),
        StringBundle.entry("verify_resend_btn", "Отправить ещё раз"),
        StringBundle.entry("verify_resend_done", "Отправлено! Проверьте почту (и папку «Спам»).")
    );

    /** Look up a translation. Missing key → key itself; an unknown language throws. */
    public static String translate(String key, Language lang) {
        // Both arguments are checked before any map work, so a null key fails here with the
        // message "key" rather than reaching the map lookup.
        Intrinsics.checkNotNull(key, "key");
        // A null language would otherwise fail at the ordinal() call below without a named
        // argument; this check reports it as "lang".
        Intrinsics.checkNotNull(lang, "lang");
        // Always assigned by one of the two cases below or left unassigned when the default branch
        // throws, so the lookup further down never sees an unset map.
        Map<String, String> locale;
        // Selection depends on the declaration position of the Language constants, not on their
        // names, so reordering the enum swaps which map a language receives, and inserting a
        // constant ahead of the existing ones shifts both of them.
        switch (lang.ordinal()) {
            // Ordinal 0, the first declared Language constant, reads the English map.
            case 0:
                locale = english;
                break;
            // Ordinal 1, the second declared Language constant, reads the Russian map.
            case 1:
                locale = russian;
                break;
            // Any ordinal from 2 upward lands here and throws an unchecked exception instead of
            // falling back to a default language, so adding a third Language constant requires a
            // matching map and case before translate can be called with it.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // A single hash lookup in the chosen map, with no trimming or case folding of the key;
        // "Start" and "start" are different keys, and only "start" is present in either map.
        String found = locale.get(key);
        // The fallback returns the key unchanged rather than null, so callers can always display
        // the result. For instance, a misspelled key such as "outbox_pik" shows the text
        // outbox_pik on screen instead of failing, and the same happens for a key that exists only
        // in the English map when the Russian map is selected.
        return found != null ? found : key;
    }
}
